/*
 * Runs three notification requests through JobsCartAPI (fetch the list, mark all as read, mark one
 * as read) and publishes each one's state on its own LiveData. Every suspend method posts Loading,
 * awaits the call and passes the Response to its on...Response handler, which posts Success with
 * the body or Error with the server's "message" field. UnknownHostException goes to
 * ErrorPublisher, and other exceptions post Error with their message. The streams are independent:
 * a mark-read result leaves notifications unchanged, so refreshing the list needs its own
 * getNotifications call.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.helper.Resource
import com.tech.onh.model.notification.NotificationExample
import com.tech.onh.model.notification.NotificationMarkRead
import android.util.Log
import api.JobsCartAPI
import org.json.JSONObject
import retrofit2.Response
import java.net.UnknownHostException

class NotificationRepository(private val jobsCartAPI: JobsCartAPI) {

    private val notificationsLiveData = MutableLiveData<Resource<NotificationExample>>()
    private val markAllReadLiveData = MutableLiveData<Resource<NotificationMarkRead>>()
    /**
     * Shares NotificationMarkRead with markAllReadLiveData but stays a separate LiveData, so a
     * single-item result never overwrites the bulk result an observer is watching.
     */
    private val markReadLiveData = MutableLiveData<Resource<NotificationMarkRead>>()

    val notifications : MutableLiveData<Resource<NotificationExample>>
        get() = notificationsLiveData

    /**
     * Exposes the mutable instance itself rather than a read-only LiveData.
     */
    val markAllRead : MutableLiveData<Resource<NotificationMarkRead>>
        get() = markAllReadLiveData

    val markRead : MutableLiveData<Resource<NotificationMarkRead>>
        get() = markReadLiveData


    suspend fun getNotifications(map: Map<String, String>){
        try {
            notificationsLiveData.postValue(Resource.Loading())

            // The map goes to the API unchanged; this class adds and checks no keys, so an empty
            // map is sent as is.
            val result = jobsCartAPI.getNotifications(map)
            onNotificationsResponse(result)

        }catch (e: UnknownHostException){
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(notificationsLiveData)

        }catch (e: Exception){
            Log.e("OnH_app","Exception: $e")
            notificationsLiveData.postValue(Resource.Error(e.message))
        }
    }

    suspend fun markAllReadNotifications(){
        try {
            markAllReadLiveData.postValue(Resource.Loading())

            val result = jobsCartAPI.markAllReadNotifications()
            onMarkAllReadResponse(result)

        }catch (e: UnknownHostException){
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(markAllReadLiveData)

        }catch (e: Exception){
            Log.e("OnH_app","Exception: $e")
            markAllReadLiveData.postValue(Resource.Error(e.message))
        }
    }

    suspend fun markNotificationRead(map: Map<String, String>){
        try {
            markReadLiveData.postValue(Resource.Loading())

            val result = jobsCartAPI.markNotificationRead(map)
            onMarkReadResponse(result)

        }catch (e: UnknownHostException){
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(markReadLiveData)

        }catch (e: Exception){
            Log.e("OnH_app","Exception: $e")
            markReadLiveData.postValue(Resource.Error(e.message))
        }
    }

    /**
     * A successful response with a null body skips the return and falls through to the error-body
     * path.
     */
    fun onNotificationsResponse(response: Response<NotificationExample>) {
        if(response.isSuccessful){
            response.body()?.let {
                notificationsLiveData.postValue(Resource.Success(it))
                return
            }
        }

        response.errorBody()?.let {
            // For example, an error body {"message":"Not found"} posts Resource.Error("Not
            // found"); a body that is not JSON or has no "message" key throws instead.
            val jsonObj = JSONObject(it.charStream().readText())
            val errorMessage = jsonObj.getString("message")
            notificationsLiveData.postValue(Resource.Error(errorMessage))
        } ?: run {
            notificationsLiveData.postValue(Resource.Error("Something Went Wrong"))
        }
    }

    fun onMarkAllReadResponse(response: Response<NotificationMarkRead>) {
        if(response.isSuccessful){
            response.body()?.let {
                markAllReadLiveData.postValue(Resource.Success(it))
                return
            }
        }

        // The error stream can be read only once, so it is parsed a single time and the message
        // kept.
        response.errorBody()?.let {
            val jsonObj = JSONObject(it.charStream().readText())
            val errorMessage = jsonObj.getString("message")
            markAllReadLiveData.postValue(Resource.Error(errorMessage))
        } ?: run {
            markAllReadLiveData.postValue(Resource.Error("Something Went Wrong"))
        }
    }

    /**
     * This handler is public and has no try; called directly with a malformed error body, it
     * throws to the caller instead of posting Error.
     */
    fun onMarkReadResponse(response: Response<NotificationMarkRead>) {
        if(response.isSuccessful){
            response.body()?.let {
                markReadLiveData.postValue(Resource.Success(it))
                return
            }
        }

        response.errorBody()?.let {
            val jsonObj = JSONObject(it.charStream().readText())
            val errorMessage = jsonObj.getString("message")
            markReadLiveData.postValue(Resource.Error(errorMessage))
        } ?: run {
            // Reached when the error body is null, including a 2xx response whose body was null.
            markReadLiveData.postValue(Resource.Error("Something Went Wrong"))
        }
    }
}
