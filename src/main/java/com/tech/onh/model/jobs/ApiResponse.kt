/*
 * Generic wrapper pairing a status code and message with a payload of any type T.
 */
package com.tech.onh.model.jobs

data class ApiResponse<T>(
    val status: Int,
    val message: String,
    val data: T
)
