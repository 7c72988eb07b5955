/*
 * Holds a list of notification details with a message and a status.
 */
package com.tech.onh.model.notification

data class NotificationExample(
    val data: List<NotificationDetail>,
    val message: String,
    val status: Int
)
