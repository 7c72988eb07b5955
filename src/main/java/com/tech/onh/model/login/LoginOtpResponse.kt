/*
 * Holds the message text and integer status of a login OTP response.
 */
package com.tech.onh.model.login

data class LoginOtpResponse(
    val message: String,
    val status: Int
)
