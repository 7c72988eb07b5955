/*
 * Response with status, message and profile_completed kept as a string.
 */
package com.tech.onh.model.profile

data class ProfileCompletedResponse(
    val message: String,
    val profile_completed: String,
    val status: Int
)
