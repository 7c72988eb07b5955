/*
 * Pairs a type string with a message string; no other fields.
 */
package com.tech.onh.model.jobs

data class InEligibleBlockReason(
    val type: String,
    val message: String
)
