package com.tech.onh.model.skills

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only isSelected is mutable, so selection changes alter this instance in place.
 */
@Parcelize
data class Skill(
    val id: String,
    val name: String,
    // Tracks whether the skill is selected, defaulting to false
    var isSelected: Boolean = false
) : Parcelable
