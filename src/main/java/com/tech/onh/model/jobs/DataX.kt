/*
 * Holds one job record's details as a Kotlin data class, mostly as strings, with one mutable
 * favourite flag in the constructor and a colour value kept outside it.
 */
package com.tech.onh.model.jobs

/**
 * Flag types differ: is_applied and is_job_favourite are Int, while is_favourite, is_featured and
 * is_wfh are String. category_icon, employment_type and industry are Any, so callers must check
 * them before use.
 */
data class DataX(
    val active_on: String,
    val admin_id: String,
    val app_image: String,
    val area: String,
    val calling_time_end: String,
    val calling_time_start: String,
    val category_icon: Any,
    val category_id: String,
    val category_name: String,
    val city: String,
    val company_id: String,
    val company_logo: String,
    val company_name: String,
    val company_ratings: Int,
    val contact_no: String,
    val contact_person_name: String,
    val country: String,
    val created_date: String,
    val days_when_candidate_call: String,
    val description: String,
    val distance: Double,
    val education: String,
    val email_address: String,
    val employer_id: String,
    val employment_type: Any,
    val experience: String,
    val experience_type: String,
    val gender: String,
    val google_location: String,
    val id: String,
    val industry: Any,
    val is_applied: Int,
    var is_favourite: String,
    val is_featured: String,
    val is_job_favourite: Int,
    val is_questions: String,
    val is_receive_candidate_call: String,
    val is_wfh: String,
    val job_shift: String,
    val job_status: String,
    val job_title: String,
    val job_type: String,
    val job_applied_status: String,
    val job_applied_at: String,
    val lang_proficiency: String,
    val latitude: String,
    val link: String,
    val location: String,
    val longitude: String,
    val max_salary: String,
    val min_salary: String,
    val salary: String,
    val salary_period: String,
    val skills: String,
    val state: String,
    val status: String,
    val total_positions: String,
    val view_count: Int,
    val whatsapp_no: String,
    val working_days: String

){
    // Declared in the body, so the generated equals, hashCode, toString and copy ignore it; a copy
    // starts at 0 again.
    var randomColor: Int = 0
}
