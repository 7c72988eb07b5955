/*
 * Holds one subcategory record and its nested Skill list as a read-only value.
 */
package com.tech.onh.model.skills

/**
 * Data-class equality, hashCode and copy span every field, skills included; Any-typed fields
 * accept values of any type.
 */
data class Subcategory(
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
    val title: Any,
    val top_category: String,
    val updated_at: String
)
