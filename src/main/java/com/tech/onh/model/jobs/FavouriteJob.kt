/*
 * Carries a status code and an is_favourite flag that is typed as a String, not a Boolean.
 */
package com.tech.onh.model.jobs

data class FavouriteJob(
    val is_favourite: String,
    val status: Int
)
