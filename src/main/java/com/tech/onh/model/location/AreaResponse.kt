/*
 * Wraps a list of Area records with a message and an integer status.
 */
package com.tech.onh.model.location

data class AreaResponse(
    val Area: List<Area>,
    val message: String,
    val status: Int
)
