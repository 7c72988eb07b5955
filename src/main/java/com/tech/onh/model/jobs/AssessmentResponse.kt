/*
 * Holds only a message and a status code, with no payload field.
 */
package com.tech.onh.model.jobs

data class AssessmentResponse(
    val message: String,
    val status: Int
)
