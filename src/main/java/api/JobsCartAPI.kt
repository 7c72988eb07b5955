/*
 * Retrofit builds the implementation. Each endpoint is a suspend function returning Response<T>,
 * so callers await it inside a coroutine. An HTTP error status comes back as a Response to
 * inspect, not as an exception. Paths are relative and resolve against the Retrofit base URL. Map
 * keys become query-parameter or form-field names exactly as the caller spells them. GET and POST
 * on "profile" and on "designations" share a path.
 */
package api

import com.tech.onh.model.category.CategoryResponse
import com.tech.onh.model.jobs.AssessmentResponse
import com.tech.onh.model.jobs.FavouriteJob
import com.tech.onh.model.jobs.JobDetail
import com.tech.onh.model.jobs.JobListResponse
import com.tech.onh.model.jobs.JobQuestionExample
import com.tech.onh.model.notification.NotificationExample
import com.tech.onh.model.notification.NotificationMarkRead
import com.tech.onh.model.profile.DesignationResponse
import com.tech.onh.model.profile.ProfileDetails
import com.tech.onh.model.profileSettingData.ProfileSettingResponse
import com.tech.onh.model.skills.SkillsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

/**
 * The signed-in service (AuthInterceptor adds the token): reads send their map as query
 * parameters, writes as a form body, basic info as multipart.
 */
interface JobsCartAPI {

    /**
     * Takes no parameters, so every call sends the same query.
     */
    @GET("categories")
    suspend fun getCategories(): Response<CategoryResponse>

    @GET("skills")
    suspend fun getSkills(@QueryMap map: Map<String, String>): Response<SkillsResponse>

    @GET("jobs/detail")
    suspend fun jobDetails(@QueryMap map: Map<String, String>): Response<JobDetail>

    @FormUrlEncoded
    @POST("jobs/apply")
    suspend fun apply(@FieldMap map: Map<String, String>): Response<JobQuestionExample>

    @FormUrlEncoded
    @POST("jobs/assessment")
    suspend fun updateAssessment(@FieldMap map: Map<String, String>): Response<AssessmentResponse>

    @GET("jobs")
    suspend fun jobList(@QueryMap map: Map<String, String>): Response<JobListResponse>

    @FormUrlEncoded
    @POST("jobs/favourite")
    suspend fun favourite(@FieldMap map: Map<String, String>): Response<FavouriteJob>

    @GET("notifications")
    suspend fun getNotifications(@QueryMap map: Map<String, String>): Response<NotificationExample>

    @FormUrlEncoded
    @POST("notifications/read")
    suspend fun markNotificationRead(@FieldMap map: Map<String, String>): Response<NotificationMarkRead>

    /**
     * Declares no body. Retrofit sends an empty body for this POST.
     */
    @POST("notifications/read-all")
    suspend fun markAllReadNotifications(): Response<NotificationMarkRead>

    @GET("profile")
    suspend fun getUserProfile(): Response<ProfileDetails>

    /**
     * Same path as getUserProfile. POST edits the profile and returns the updated ProfileDetails.
     */
    @FormUrlEncoded
    @POST("profile")
    suspend fun editProfileInfo(@FieldMap map: Map<String, String>): Response<ProfileDetails>

    @Multipart
    @POST("profile/basic")
    suspend fun editBasicInfo(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photo: MultipartBody.Part?
    ): Response<ProfileDetails>

    @GET("profile/settings")
    suspend fun getProfileSettings(): Response<ProfileSettingResponse>

    @GET("designations")
    suspend fun getDesignations(@QueryMap map: Map<String, String>): Response<DesignationResponse>

    /**
     * Sends the single form field "name". The result is a raw ResponseBody, so the caller parses
     * it and must close it.
     */
    @FormUrlEncoded
    @POST("designations")
    suspend fun createDesignation(@Field("name") name: String): Response<ResponseBody>
}
