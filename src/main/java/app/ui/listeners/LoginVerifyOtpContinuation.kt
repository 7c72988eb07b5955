package app.ui.listeners

import com.tech.onh.ui.loginRegister.AuthViewModel

// Coroutine body started by AuthViewModel.loginVerifyOTP: sends the OTP verification request.
class LoginVerifyOtpContinuation(val authViewModel: AuthViewModel, val requestParams: Map<String, String>) {
    suspend fun run() {
        // Runs the OTP verification request with the parameters passed in by the caller.
        authViewModel!!.authRepository.loginVerifyOtp(requestParams)
    }
}
