/*
 * Category entry linked to a candidate by candidate_id, with its skills, ids and timestamps all
 * kept as strings.
 */
package com.tech.onh.model.profile

/**
 * Unlike Category, this type is not Parcelable.
 */
data class CategoryX(
    val candidate_id: String,
    val category_id: String,
    val created_at: String,
    val experience_type: String,
    val id: String,
    val indexId: String,
    val key_skills: String,
    val max_experience: String,
    val max_experience_months: String,
    val max_experience_years: String,
    val name: String,
    val skills: List<SkillX>,
    val updated_at: String
)
