/*
 * Wraps a list of Data entries with a message and an integer status.
 */
package com.tech.onh.model.location

data class StatesResponse(
    val data: List<Data>,
    val message: String,
    val status: Int
)
