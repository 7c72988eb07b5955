/*
 * Holds status, message and categories from the profile package's Category.
 */
package com.tech.onh.model.category

data class CategoryResponse(
    val categories: List<com.tech.onh.model.profile.Category>,
    val message: String,
    val status: Int
)
