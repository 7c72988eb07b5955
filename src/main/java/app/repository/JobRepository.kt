/*
 * Wraps each job-related call on JobsCartAPI in a suspend function that reports its progress and
 * outcome through its own MutableLiveData of Resource. Every flow runs the same way: post Loading,
 * await the API response, then pass it to a matching handle method. That method posts Success with
 * the body, an Error carrying the server's JSON "message", or a generic Error. An
 * UnknownHostException is handed to ErrorPublisher along with the target holder, and any other
 * exception becomes an Error with the exception's message. The job list and favourite endpoints
 * each feed more than one holder, so each caller's results land in their own LiveData without
 * overwriting another's.
 */
package app.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.JobsCartAPI
import app.ui.helper.Resource
import com.tech.onh.model.jobs.AssessmentResponse
import com.tech.onh.model.jobs.FavouriteJob
import com.tech.onh.model.jobs.JobDetail
import com.tech.onh.model.jobs.JobListResponse
import com.tech.onh.model.jobs.JobQuestionExample
import org.json.JSONObject
import retrofit2.Response
import java.net.UnknownHostException

/**
 * All requests go through the injected jobsCartAPI. The repository keeps no other state than the
 * LiveData holders below, and each holder keeps the last posted Resource for observers that attach
 * later.
 */
class JobRepository(val jobsCartAPI: JobsCartAPI) {

    /**
     * Receives Loading, then Success or Error, from getJobDetails. postValue hands values to the
     * main thread, so if the result is posted before Loading is delivered, observers may see only
     * the result.
     */
    val jobDetailResult = MutableLiveData<Resource<JobDetail>>()

    suspend fun getJobDetails(params: Map<String, String>) {
        try {
            // Loading is posted before the request so observers can reflect the in-flight state
            // until the outcome replaces it.
            jobDetailResult.postValue(Resource.Loading())
            val response = jobsCartAPI.jobDetails(params)
            handleJobDetailResponse(response)
        } catch (e: UnknownHostException) {
            // This catch must stay before the general Exception catch, which would otherwise take
            // it. The holder itself is passed to ErrorPublisher instead of a message being posted
            // here.
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(jobDetailResult)
        } catch (e: Exception) {
            // Any other failure ends here, including a JSONException thrown while the handler
            // parses an error body. The posted message is e.message, which may be null.
            Log.e("OnH_app", "Exception: " + e.message)
            jobDetailResult.postValue(Resource.Error(e.message))
        }
    }

    /**
     * Picks exactly one outcome per response. For example, a 2xx with a body gives Success(body),
     * and a 404 whose error body is {"message":"Job not found"} gives Error("Job not found"). A
     * response with neither body gives the generic error.
     */
    fun handleJobDetailResponse(response: Response<JobDetail>) {
        if (response.isSuccessful) {
            // A successful response whose body is null falls through to the error-body check
            // rather than posting Success with null data.
            response.body()?.let {
                jobDetailResult.postValue(Resource.Success(data = it))
                return
            }
        }
        // The error body is read in full as text and parsed as a JSON object. getString throws if
        // the "message" key is absent, and that exception propagates to whoever called this
        // handler.
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            jobDetailResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        // Reached only when there is neither a usable success body nor an error body.
        jobDetailResult.postValue(Resource.Error("Something Went Wrong"))
    }

    /**
     * Outcome holder for applyToJob, filled through the same Loading, then Success or Error,
     * sequence as the job detail flow.
     */
    val jobQuestionResult = MutableLiveData<Resource<JobQuestionExample>>()

    /**
     * Sends the params map to the apply endpoint. Its catch behaviour matches getJobDetails.
     */
    suspend fun applyToJob(params: Map<String, String>) {
        try {
            jobQuestionResult.postValue(Resource.Loading())
            val response = jobsCartAPI.apply(params)
            handleApplyResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(jobQuestionResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: " + e.message)
            jobQuestionResult.postValue(Resource.Error(e.message))
        }
    }

    /**
     * Uses the same three-way decision as handleJobDetailResponse, posting to jobQuestionResult.
     * Because it is public, it can also be called directly with a Response, but then a malformed
     * error body throws to that caller instead of becoming an Error.
     */
    fun handleApplyResponse(response: Response<JobQuestionExample>) {
        if (response.isSuccessful) {
            response.body()?.let {
                jobQuestionResult.postValue(Resource.Success(data = it))
                return
            }
        }
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            jobQuestionResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        jobQuestionResult.postValue(Resource.Error("Something Went Wrong"))
    }

    /**
     * Outcome holder for updateJobAssessment.
     */
    val assessmentResult = MutableLiveData<Resource<AssessmentResponse>>()

    /**
     * Sends the params to updateAssessment and reports through assessmentResult only.
     */
    suspend fun updateJobAssessment(params: Map<String, String>) {
        try {
            assessmentResult.postValue(Resource.Loading())
            val response = jobsCartAPI.updateAssessment(params)
            handleAssessmentResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(assessmentResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: " + e.message)
            assessmentResult.postValue(Resource.Error(e.message))
        }
    }

    /**
     * Mirrors the other handlers; only the target holder and body type differ.
     */
    fun handleAssessmentResponse(response: Response<AssessmentResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                assessmentResult.postValue(Resource.Success(data = it))
                return
            }
        }
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            assessmentResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        assessmentResult.postValue(Resource.Error("Something Went Wrong"))
    }

    /**
     * First of three holders filled from the same jobList endpoint. Which one is written depends
     * only on which method is called, not on the params.
     */
    val jobListResult = MutableLiveData<Resource<JobListResponse>>()

    /**
     * Fetches a job list into jobListResult.
     */
    suspend fun getJobList(params: Map<String, String>) {
        try {
            jobListResult.postValue(Resource.Loading())
            val response = jobsCartAPI.jobList(params)
            handleJobListResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(jobListResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: " + e.message)
            jobListResult.postValue(Resource.Error(e.message))
        }
    }

    fun handleJobListResponse(response: Response<JobListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                jobListResult.postValue(Resource.Success(data = it))
                return
            }
        }
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            jobListResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        jobListResult.postValue(Resource.Error("Something Went Wrong"))
    }

    /**
     * Kept separate from jobListResult, so posting Loading or Error here never touches the holder
     * filled by getJobList.
     */
    val jobListPaginatedResult = MutableLiveData<Resource<JobListResponse>>()

    /**
     * Makes the same jobList request as getJobList. Any page selection must already be in params,
     * since nothing here adds it.
     */
    suspend fun getJobListPaginated(params: Map<String, String>) {
        try {
            jobListPaginatedResult.postValue(Resource.Loading())
            val response = jobsCartAPI.jobList(params)
            handleJobListPaginatedResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(jobListPaginatedResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: " + e.message)
            jobListPaginatedResult.postValue(Resource.Error(e.message))
        }
    }

    /**
     * Same checks as handleJobListResponse, but writes only to jobListPaginatedResult.
     */
    fun handleJobListPaginatedResponse(response: Response<JobListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                jobListPaginatedResult.postValue(Resource.Success(data = it))
                return
            }
        }
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            jobListPaginatedResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        jobListPaginatedResult.postValue(Resource.Error("Something Went Wrong"))
    }

    /**
     * Third holder for jobList results, kept apart from the two above.
     */
    val trendingJobListResult = MutableLiveData<Resource<JobListResponse>>()

    /**
     * Also calls jobList; only the params and the target holder distinguish this request from the
     * other list fetches.
     */
    suspend fun getTrendingJobList(params: Map<String, String>) {
        try {
            trendingJobListResult.postValue(Resource.Loading())
            val response = jobsCartAPI.jobList(params)
            handleTrendingJobListResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(trendingJobListResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: " + e.message)
            trendingJobListResult.postValue(Resource.Error(e.message))
        }
    }

    fun handleTrendingJobListResponse(response: Response<JobListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                trendingJobListResult.postValue(Resource.Success(data = it))
                return
            }
        }
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            trendingJobListResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        trendingJobListResult.postValue(Resource.Error("Something Went Wrong"))
    }

    /**
     * Outcome holder for favouriteAJob.
     */
    val favouriteJobResult = MutableLiveData<Resource<FavouriteJob>>()

    /**
     * Sends params to the favourite endpoint and reports through favouriteJobResult.
     */
    suspend fun favouriteAJob(params: Map<String, String>) {
        try {
            favouriteJobResult.postValue(Resource.Loading())
            val response = jobsCartAPI.favourite(params)
            handleFavouriteResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(favouriteJobResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: " + e.message)
            favouriteJobResult.postValue(Resource.Error(e.message))
        }
    }

    fun handleFavouriteResponse(response: Response<FavouriteJob>) {
        if (response.isSuccessful) {
            response.body()?.let {
                favouriteJobResult.postValue(Resource.Success(data = it))
                return
            }
        }
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            favouriteJobResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        favouriteJobResult.postValue(Resource.Error("Something Went Wrong"))
    }

    /**
     * Second holder for favourite results, so a request made through favouriteTrendingJob reports
     * separately from favouriteAJob even though both call the same endpoint.
     */
    val favouriteTrendingJobResult = MutableLiveData<Resource<FavouriteJob>>()

    /**
     * Makes the same favourite call as favouriteAJob, with only the target holder changed.
     */
    suspend fun favouriteTrendingJob(params: Map<String, String>) {
        try {
            favouriteTrendingJobResult.postValue(Resource.Loading())
            val response = jobsCartAPI.favourite(params)
            handleFavouriteTrendingResponse(response)
        } catch (e: UnknownHostException) {
            Log.e("OnH_app", "UnknownHostException: " + e.message)
            ErrorPublisher.publish(favouriteTrendingJobResult)
        } catch (e: Exception) {
            Log.e("OnH_app", "Exception: " + e.message)
            favouriteTrendingJobResult.postValue(Resource.Error(e.message))
        }
    }

    /**
     * Handler for favouriteTrendingJob, using the same order of checks as the others and ending in
     * the generic error.
     */
    fun handleFavouriteTrendingResponse(response: Response<FavouriteJob>) {
        if (response.isSuccessful) {
            response.body()?.let {
                favouriteTrendingJobResult.postValue(Resource.Success(data = it))
                return
            }
        }
        response.errorBody()?.let {
            val jObjError = JSONObject(it.charStream().readText())
            favouriteTrendingJobResult.postValue(Resource.Error(jObjError.getString("message")))
            return
        }
        favouriteTrendingJobResult.postValue(Resource.Error("Something Went Wrong"))
    }

}
