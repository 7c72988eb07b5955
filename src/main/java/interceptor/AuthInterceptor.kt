package interceptor

import app.ui.helper.ProfileStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the token saved at OTP verify ("user_token") as a bearer Authorization header.
 */
class AuthInterceptor : Interceptor {

    @JvmField
    var profileStore: ProfileStore? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no store, or a missing or empty token, the request goes out without an
        // Authorization header.
        val token = profileStore?.prefs?.getString("user_token", null)
        val request = chain.request().newBuilder()
        // header() replaces any Authorization header already on the request.
        if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }
}
