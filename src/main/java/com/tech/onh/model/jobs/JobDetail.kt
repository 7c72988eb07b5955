/*
 * Wraps a single Data value together with a message and a status code.
 */
package com.tech.onh.model.jobs

data class JobDetail(
    val data: Data,
    val message: String,
    val status: Int
)
