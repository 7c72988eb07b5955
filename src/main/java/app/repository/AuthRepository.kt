/*
 * Runs a two-step OTP login against UserAPI and reports each step's state through its own LiveData
 * for observers. Each suspend call posts Loading, then passes the Retrofit response to a matching
 * handler that posts Success with the body or Error with the server's message. Thrown exceptions
 * become errors, and an unknown-host failure goes to ErrorPublisher.
 */
package app.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ui.helper.Resource
import com.tech.onh.model.login.LoginOtpResponse
import com.tech.onh.model.login.LoginVerifyOtpResponse
import org.json.JSONObject
import api.UserAPI
import retrofit2.Response
import java.net.UnknownHostException

class AuthRepository(private val userAPI: UserAPI) {

    val loginOtpResult = MutableLiveData<Resource<LoginOtpResponse>>()

    val verifyOtpResult = MutableLiveData<Resource<LoginVerifyOtpResponse>>()

    fun onLoginOtpResponse(response: Response<LoginOtpResponse>) {
        if (response.isSuccessful && response.body() != null) {
            loginOtpResult.postValue(Resource.Success(response.body()!!))
        } else if (response.errorBody() != null) {
            // The error body must be a JSON object with a message key; otherwise JSONObject or
            // getString throws, and loginOTP's general catch posts that exception's message
            // instead.
            val error = response.errorBody()!!.charStream().readText()
            val jsonObject = JSONObject(error)
            loginOtpResult.postValue(Resource.Error(jsonObject.getString("message")))
        } else {
            loginOtpResult.postValue(Resource.Error("Something Went Wrong"))
        }
    }

    fun onVerifyOtpResponse(response: Response<LoginVerifyOtpResponse>) {
        if (response.isSuccessful && response.body() != null) {
            verifyOtpResult.postValue(Resource.Success(response.body()!!))
        } else if (response.errorBody() != null) {
            val error = response.errorBody()!!.charStream().readText()
            val jsonObject = JSONObject(error)
            verifyOtpResult.postValue(Resource.Error(jsonObject.getString("message")))
        } else {
            verifyOtpResult.postValue(Resource.Error("Something Went Wrong"))
        }
    }

    suspend fun loginOTP(body: Map<String, String>) {
        try {
            // postValue rather than setValue because this coroutine may run off the main thread;
            // if several values post before the main thread runs, observers may see only the last.
            loginOtpResult.postValue(Resource.Loading())
            val response = userAPI.loginOtp(body = body)
            onLoginOtpResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: ${e.message}")
            ErrorPublisher.publish(loginOtpResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: ${e.message}")
            // e.message may be null, so observers can receive an Error without text.
            loginOtpResult.postValue(Resource.Error(e.message))
        }
    }

    suspend fun loginVerifyOTP(body: Map<String, String>) {
        try {
            verifyOtpResult.postValue(Resource.Loading())
            val response = userAPI.loginVerifyOtp(body = body)
            onVerifyOtpResponse(response)
        } catch (e: UnknownHostException) {
            // Same handling as loginOTP, applied to the verify step's LiveData.
            Log.e("OnH_app", "UnknownHostException: ${e.message}")
            ErrorPublisher.publish(verifyOtpResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: ${e.message}")
            verifyOtpResult.postValue(Resource.Error(e.message))
        }
    }
}
