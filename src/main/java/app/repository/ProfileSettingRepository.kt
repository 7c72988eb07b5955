package app.repository

import android.util.Log
import api.JobsCartApi
import b1.o_2
import com.tech.onh.model.profile.DesignationResponse
import com.tech.onh.model.profileSettingData.ProfileSettingResponse
import ea.e_2
import helper.Resource
import ld.z_2
import org.json.JSONObject
import java.net.UnknownHostException

/**
 * Same state sequence as ProfileRepository: Loading, then exactly one of Retry, Success or Error
 * per request, each kept on its own live data.
 */
class ProfileSettingRepository (private val jobsCartAPI: JobsCartApi){
    val profileSettingLiveData = o_2<Resource<ProfileSettingResponse>>()
    val designationLiveData = o_2<Resource<DesignationResponse>>()
    suspend fun getProfileSettings(){
        try {
            profileSettingLiveData.k(Resource.Loading())

            val response = jobsCartAPI.getProfileSettings()

            handleProfileSettings(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publishNetworkError(profileSettingLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            profileSettingLiveData.k(Resource.Error(e.message))
        }
    }

    /**
     * A 401 is turned into Retry before success is checked; a success with a null body ends in
     * Error.
     */
    fun handleProfileSettings(response: z_2<ProfileSettingResponse>) {
        // HTTP 401: unauthorized
        if (response.a.r == 401) {
            profileSettingLiveData.k(Resource.Retry())
            return
        }
        if (response.a()) {
            response.b?.let { profileSettingData ->
                profileSettingLiveData.k(Resource.Success(profileSettingData))
                return
            }
        }
        response.c?.let { errorOBj ->
            val res = JSONObject(e_2.z(errorOBj.a())).getString("message")
            profileSettingLiveData.k(Resource.Error(res))
            return
        }
        profileSettingLiveData.k(Resource.Error("Something Went Wrong"))
    }

    suspend fun getDesignations(map: Map<String,String>){
        try {
            designationLiveData.k(Resource.Loading())

            val response = jobsCartAPI.getDesignations(map)

            handleDesignations(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publishNetworkError(designationLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            designationLiveData.k(Resource.Error(e.message))
        }
    }

    /**
     * Same order as handleProfileSettings: 401, then body, then error body, then the generic
     * message.
     */
    fun handleDesignations(response: z_2<DesignationResponse>) {
        // HTTP 401: unauthorized
        if (response.a.r == 401) {
            designationLiveData.k(Resource.Retry())
            return
        }
        if (response.a()) {
            response.b?.let { designationsData ->
                designationLiveData.k(Resource.Success(designationsData))
                return
            }
        }
        response.c?.let { errorOBj ->
            val res = JSONObject(e_2.z(errorOBj.a())).getString("message")
            designationLiveData.k(Resource.Error(res))
            return
        }
        designationLiveData.k(Resource.Error("Something Went Wrong"))
    }

}
