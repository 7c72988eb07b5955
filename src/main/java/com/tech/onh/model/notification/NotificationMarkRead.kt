/*
 * Holds only a message and an integer status, with no payload.
 */
package com.tech.onh.model.notification

data class NotificationMarkRead(
    val message: String,
    val status: Int
)
