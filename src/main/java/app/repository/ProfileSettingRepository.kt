/*
 * Fetches profile settings and designation lists through JobsCartAPI and publishes each request's
 * state as Resource values on two LiveData fields, using a Loading, call, then handle sequence.
 * Each handle method maps a 401 to Retry and a 2xx reply with a body to Success. Anything else
 * becomes Error, carrying the error body's "message" field or a generic text. createDesignation
 * stands apart: it sends only the request's name and posts nothing to either LiveData.
 */
package app.repository

import android.util.Log
import api.JobsCartAPI
import androidx.lifecycle.MutableLiveData
import com.tech.onh.model.profile.DesignationResponse
import com.tech.onh.model.profileSettingData.ProfileSettingResponse
import app.profile.handlers.CreateDesignationRequest
import app.ui.helper.Resource
import retrofit2.Response
import org.json.JSONObject
import java.net.UnknownHostException

class ProfileSettingRepository (private val jobsCartAPI: JobsCartAPI){
    val profileSettingLiveData = MutableLiveData<Resource<ProfileSettingResponse>>()
    val designationLiveData = MutableLiveData<Resource<DesignationResponse>>()
    suspend fun getProfileSettings(){
        try {
            profileSettingLiveData.postValue(Resource.Loading())

            val response = jobsCartAPI.getProfileSettings()

            handleProfileSettings(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            // An unknown host is passed to ErrorPublisher. Other failures, including JSON parse
            // errors raised inside handleProfileSettings, become Error with the exception's
            // message.
            ErrorPublisher.publish(profileSettingLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            profileSettingLiveData.postValue(Resource.Error(e.message))
        }
    }

    fun handleProfileSettings(response: Response<ProfileSettingResponse>) {
        // HTTP 401: unauthorized
        if (response.code() == 401) {
            profileSettingLiveData.postValue(Resource.Retry())
            return
        }
        if (response.isSuccessful) {
            response.body()?.let { profileSettingData ->
                profileSettingLiveData.postValue(Resource.Success(profileSettingData))
                return
            }
        }
        response.errorBody()?.let { errorOBj ->
            val res = JSONObject(errorOBj.charStream().readText()).getString("message")
            profileSettingLiveData.postValue(Resource.Error(res))
            return
        }
        profileSettingLiveData.postValue(Resource.Error("Something Went Wrong"))
    }

    /** Adds a designation the user typed; the sheet hands the typed text back as the pick itself. */
    suspend fun createDesignation(request: CreateDesignationRequest) {
        try {
            // The Response is discarded and any exception is only logged, so callers get no sign
            // of success or failure. designationLiveData changes only through getDesignations, not
            // here.
            jobsCartAPI.createDesignation(request.name)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: $e")
        }
    }

    suspend fun getDesignations(map: Map<String,String>){
        try {
            designationLiveData.postValue(Resource.Loading())

            val response = jobsCartAPI.getDesignations(map)

            handleDesignations(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(designationLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            designationLiveData.postValue(Resource.Error(e.message))
        }
    }

    fun handleDesignations(response: Response<DesignationResponse>) {
        // HTTP 401: unauthorized
        if (response.code() == 401) {
            designationLiveData.postValue(Resource.Retry())
            return
        }
        if (response.isSuccessful) {
            // A null body on a 2xx reply falls through to the generic error, since Retrofit sets
            // no errorBody for successful responses.
            response.body()?.let { designationsData ->
                designationLiveData.postValue(Resource.Success(designationsData))
                return
            }
        }
        response.errorBody()?.let { errorOBj ->
            val res = JSONObject(errorOBj.charStream().readText()).getString("message")
            designationLiveData.postValue(Resource.Error(res))
            return
        }
        designationLiveData.postValue(Resource.Error("Something Went Wrong"))
    }

}
