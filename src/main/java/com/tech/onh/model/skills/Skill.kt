package com.tech.onh.model.skills

/**
 * Only isSelected is mutable, so selection changes alter this instance in place.
 */
data class Skill(
    val id: String,
    val name: String,
    // Tracks whether the skill is selected, defaulting to false
    var isSelected: Boolean = false
)
