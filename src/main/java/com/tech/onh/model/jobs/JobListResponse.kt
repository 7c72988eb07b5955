/*
 * Wraps a list of DataX entries, which may be empty, together with a message and a status code.
 */
package com.tech.onh.model.jobs

data class JobListResponse(
    val data: List<DataX>,
    val message: String,
    val status: Int
)
