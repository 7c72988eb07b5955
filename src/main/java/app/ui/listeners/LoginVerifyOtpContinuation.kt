package app.ui.listeners

import com.tech.onh.ui.loginRegister.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Coroutine body that OtpClickListener launches in the view model's scope: sends the OTP verification request.
class LoginVerifyOtpContinuation(val authViewModel: AuthViewModel, val requestParams: Map<String, String>, completion: Continuation<Unit>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        // Runs the OTP verification request with the parameters passed in by the caller.
        authViewModel.authRepository.loginVerifyOTP(requestParams)
    }
}
