/*
 * Response carrying an integer status and a list of ResponseX items.
 */
package com.tech.onh.model.profile

data class DesignationResponse(
    val response: List<ResponseX>,
    val status: Int
)
