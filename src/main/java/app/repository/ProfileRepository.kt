package app.repository

import android.util.Log
import api.JobsCartApi
import b1.o_2
import com.tech.onh.model.profile.EditComman
import com.tech.onh.model.profile.ProfileDetails
import ea.e_2
import helper.Resource
import ld.z_2
import org.json.JSONObject
import wc.f0_2
import wc.z_2.c_2
import java.net.UnknownHostException

/**
 * Each request publishes Loading first, then exactly one of Retry, Success or Error on the
 * matching live data, so observers always see the request settle.
 */
class ProfileRepository (private val jobsCartAPI: JobsCartApi){
    val profileLiveData = o_2<Resource<ProfileDetails>>()
    val editLiveData = o_2<Resource<EditComman>>()
    val basicInfoLiveData = o_2<Resource<ProfileDetails>>()
    suspend fun getUserProfile(){
        try {
            profileLiveData.k(Resource.Loading())

            val response = jobsCartAPI.getUserProfile()

            handleUserProfile(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publishNetworkError(profileLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            profileLiveData.k(Resource.Error(e.message))
        }
    }

    /**
     * Order matters: 401 is checked before success, so it yields Retry rather than Error; a
     * successful response with a null body falls through to the error-body branch and then to the
     * generic message.
     */
    fun handleUserProfile(response: z_2<ProfileDetails>) {
        // HTTP 401: unauthorized
        if (response.a.r == 401) {
            profileLiveData.k(Resource.Retry())
            return
        }
        if (response.a()) {
            response.b?.let { profileDetailsData ->
                profileLiveData.k(Resource.Success(profileDetailsData))
                return
            }
        }
        response.c?.let { errorOBj ->
            val res = JSONObject(e_2.z(errorOBj.a())).getString("message")
            profileLiveData.k(Resource.Error(res))
            return
        }
        // Reached when the response is unsuccessful with no error body, or successful with a null
        // body.
        profileLiveData.k(Resource.Error("Something Went Wrong"))
    }



    /**
     * photo may be null, so the request can be sent without a file part.
     */
    suspend fun editBasicInfo(partMap: Map<String, f0_2>, photo: c_2?){
        try {
            basicInfoLiveData.k(Resource.Loading())

            val response = jobsCartAPI.editBasicInfo(partMap,photo)

            handleBasicInfo(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publishNetworkError(basicInfoLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            basicInfoLiveData.k(Resource.Error(e.message))
        }
    }

    /**
     * Also serves editProfileInfo, so both edits report on basicInfoLiveData rather than
     * editLiveData.
     */
    fun handleBasicInfo(response: z_2<ProfileDetails>) {
        // HTTP 401: unauthorized
        if (response.a.r == 401) {
            basicInfoLiveData.k(Resource.Retry())
            return
        }
        if (response.a()) {
            response.b?.let { editCommanData ->
                basicInfoLiveData.k(Resource.Success(editCommanData))
                return
            }
        }
        response.c?.let { errorOBj ->
            val res = JSONObject(e_2.z(errorOBj.a())).getString("message")
            basicInfoLiveData.k(Resource.Error(res))
            return
        }
        basicInfoLiveData.k(Resource.Error("Something Went Wrong"))
    }

    /**
     * Shares basicInfoLiveData with editBasicInfo; if both run at once, their states interleave on
     * the same observer.
     */
    suspend fun editProfileInfo(map: Map<String,String>){
        try {
            basicInfoLiveData.k(Resource.Loading())

            val response = jobsCartAPI.editProfileInfo(map)

            handleBasicInfo(response)
        } catch (e: UnknownHostException ) {
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publishNetworkError(basicInfoLiveData)
        } catch (e: Exception) {
            Log.e("OnH_app","Exception: $e")
            basicInfoLiveData.k(Resource.Error(e.message))
        }
    }
}
