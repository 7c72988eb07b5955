package com.tech.onh.model.applied

/**
 * One applied-status chip: id is the applied-status sent to the job list (0 = all).
 */
data class AppliedCategory(
    val id: Int,
    val name: String,
    var isSelected: Boolean
)
