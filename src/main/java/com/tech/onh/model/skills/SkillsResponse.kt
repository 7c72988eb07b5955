/*
 * Wraps a single Category with a text message and an integer status.
 */
package com.tech.onh.model.skills

data class SkillsResponse(
    val category: Category,
    val message: String,
    val status: Int
)
