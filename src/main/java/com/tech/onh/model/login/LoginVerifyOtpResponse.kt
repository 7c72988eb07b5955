/*
 * Carries the message, status, access_token string and a profile Response object after OTP
 * verification.
 */
package com.tech.onh.model.login

import com.tech.onh.model.profile.Response

data class LoginVerifyOtpResponse(
  val message: String,
  val access_token: String,
  val status: Int,
  val response: Response
)
