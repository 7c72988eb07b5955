package api

import com.tech.onh.model.login.LoginOtpResponse
import com.tech.onh.model.login.LoginVerifyOtpResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sign-in service (no token): each map is sent as a form body.
 */
interface UserAPI {

    /**
     * Called before any token exists. A failed status comes back inside Response rather than as an
     * exception.
     */
    @FormUrlEncoded
    @POST("auth/login-otp")
    suspend fun loginOtp(@FieldMap body: Map<String, String>): Response<LoginOtpResponse>

    @FormUrlEncoded
    @POST("auth/verify-otp")
    suspend fun loginVerifyOtp(@FieldMap body: Map<String, String>): Response<LoginVerifyOtpResponse>
}
