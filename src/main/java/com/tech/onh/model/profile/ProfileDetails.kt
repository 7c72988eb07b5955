/*
 * Pairs one profile Response with a message; both are declared non-null.
 */
package com.tech.onh.model.profile

data class ProfileDetails(
    val response: Response,
    val message: String
)
