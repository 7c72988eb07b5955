/*
 * Loads and edits the user's profile through JobsCartAPI and reports each call's state to
 * observers as Resource values on LiveData. Every suspend method posts Loading, awaits the
 * Retrofit call, then passes the Response to a handle method that maps it to Retry, Success or
 * Error. Exceptions thrown anywhere in that sequence are caught around it. editBasicInfo and
 * editProfileInfo share basicInfoLiveData and handleBasicInfo, so an observer cannot tell which of
 * the two produced a result.
 */
package app.repository

import android.util.Log
import api.JobsCartAPI
import androidx.lifecycle.MutableLiveData
import com.tech.onh.model.profile.EditComman
import com.tech.onh.model.profile.ProfileDetails
import app.ui.helper.Resource
import retrofit2.Response
import org.json.JSONObject
import okhttp3.RequestBody
import okhttp3.MultipartBody
import java.net.UnknownHostException

class ProfileRepository (private val jobsCartAPI: JobsCartAPI){
    val profileLiveData = MutableLiveData<Resource<ProfileDetails>>()
    val editLiveData = MutableLiveData<Resource<EditComman>>()
    val basicInfoLiveData = MutableLiveData<Resource<ProfileDetails>>()
    /**
     * postValue can be called from any thread, but if Loading and the final state are both posted
     * before the main thread runs, LiveData delivers only the latest value, so observers may never
     * see Loading.
     */
    suspend fun getUserProfile(){
        try {
            profileLiveData.postValue(Resource.Loading())

            val response = jobsCartAPI.getUserProfile()

            handleUserProfile(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(profileLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            profileLiveData.postValue(Resource.Error(e.message))
        }
    }

    fun handleUserProfile(response: Response<ProfileDetails>) {
        // HTTP 401: unauthorized
        if (response.code() == 401) {
            profileLiveData.postValue(Resource.Retry())
            return
        }
        if (response.isSuccessful) {
            response.body()?.let { profileDetailsData ->
                profileLiveData.postValue(Resource.Success(profileDetailsData))
                // Because let is inline, this return leaves handleUserProfile itself and skips the
                // later posts. A 2xx reply with a null body falls through, and since Retrofit sets
                // no errorBody on success, it ends at the generic error.
                return
            }
        }
        response.errorBody()?.let { errorOBj ->
            val res = JSONObject(errorOBj.charStream().readText()).getString("message")
            profileLiveData.postValue(Resource.Error(res))
            return
        }
        profileLiveData.postValue(Resource.Error("Something Went Wrong"))
    }



    suspend fun editBasicInfo(partMap: Map<String, RequestBody>, photo: MultipartBody.Part?){
        try {
            basicInfoLiveData.postValue(Resource.Loading())

            val response = jobsCartAPI.editBasicInfo(partMap,photo)

            handleBasicInfo(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(basicInfoLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            basicInfoLiveData.postValue(Resource.Error(e.message))
        }
    }

    fun handleBasicInfo(response: Response<ProfileDetails>) {
        // HTTP 401: unauthorized
        if (response.code() == 401) {
            basicInfoLiveData.postValue(Resource.Retry())
            return
        }
        if (response.isSuccessful) {
            response.body()?.let { editCommanData ->
                basicInfoLiveData.postValue(Resource.Success(editCommanData))
                return
            }
        }
        response.errorBody()?.let { errorOBj ->
            val res = JSONObject(errorOBj.charStream().readText()).getString("message")
            basicInfoLiveData.postValue(Resource.Error(res))
            return
        }
        basicInfoLiveData.postValue(Resource.Error("Something Went Wrong"))
    }

    suspend fun editProfileInfo(map: Map<String,String>){
        try {
            basicInfoLiveData.postValue(Resource.Loading())

            val response = jobsCartAPI.editProfileInfo(map)

            handleBasicInfo(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(basicInfoLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            basicInfoLiveData.postValue(Resource.Error(e.message))
        }
    }
}
