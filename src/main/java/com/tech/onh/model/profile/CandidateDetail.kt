/*
 * Holds one candidate's profile as plain values covering personal, contact, location, education,
 * skills and referral details. Every property is non-null; most are strings, categories and
 * computer_skills are typed lists, and fields typed Any or List<Any> carry no declared type, so
 * callers must check or cast them before use.
 */
package com.tech.onh.model.profile

/**
 * As a data class it compares, hashes and prints by all listed properties, and copy changes
 * selected fields while keeping the rest.
 */
data class CandidateDetail(
    val achievements: String,
    val address: String,
    val age: String,
    val area: String,
    val categories: List<Category>,
    val city: String,
    val college: String,
    val college_passing_year: String,
    val college_percentage_cgpa: String,
    val companies: List<Any>,
    val computer_skills: List<ComputerSkill>,
    val country: String,
    val device_token: String,
    val dob: String,
    val email_address: String,
    val experience_type: String,
    val experience_years: String,
    val full_name: String,
    val gender: String,
    val generated_resume: String,
    val indexId: String,
    val languages: String,
    val mobile_no: String,
    val other_languages: List<Any>,
    val other_qualification_certification: String,
    val other_qualification_diploma: String,
    val pincode: String,
    val profile_photo: Any,
    val qualification: String,
    val qualification_other_detail: String,
    val referral_code: String,
    val referred_by: Any,
    val resume: String,
    val school: Any,
    val school_board: Any,
    val school_highest_class: Any,
    val school_passing_year: Any,
    val school_percentage: Any,
    val state: String,
    val strengths: String,
    val username: String,
    val whatsapp_no: String
)
