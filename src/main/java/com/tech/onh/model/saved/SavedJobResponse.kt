/*
 * Pairs an is_favourite text value with an integer status code.
 */
package com.tech.onh.model.saved

data class SavedJobResponse(
    val is_favourite: String,
    val status: Int
)
