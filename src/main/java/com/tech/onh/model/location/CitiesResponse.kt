/*
 * Wraps a list of DataX entries with a message and an integer status.
 */
package com.tech.onh.model.location

data class CitiesResponse(
    val data: List<DataX>,
    val message: String,
    val status: Int
)
