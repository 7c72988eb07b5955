/*
 * Holds one named entry linked by state_id, with slug and status; CitiesResponse lists these.
 */
package com.tech.onh.model.location

data class DataX(
    val id: String,
    val name: String,
    val slug: String,
    val state_id: String,
    val status: String
)
