/*
 * Holds one named entry linked by country_id, with slug and status; StatesResponse lists these.
 */
package com.tech.onh.model.location

data class Data(
    val country_id: String,
    val id: String,
    val name: String,
    val slug: String,
    val status: String
)
