/*
 * Describes one category as a plain data class that nests lists of Skill and Subcategory; most
 * scalar fields are Strings, and several are typed Any.
 */
package com.tech.onh.model.skills

/**
 * Here is_default, is_featured and status are Strings, not Booleans or Int, so compare them as
 * text.
 */
data class Category(
    val app_image: Any,
    val author_id: String,
    val author_type: Any,
    val category_icon: Any,
    val created_at: String,
    val description: String,
    val heading: Any,
    val icon: Any,
    val id: String,
    val is_default: String,
    val is_featured: String,
    val meta_description: String,
    val meta_keywords: Any,
    val name: String,
    val parent_id: String,
    val skills: List<Skill>,
    val slug: String,
    val sort_order: String,
    val status: String,
    val subcategories: List<Subcategory>,
    val title: Any,
    val top_category: String,
    val updated_at: String
)
