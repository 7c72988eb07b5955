/*
 * Fetches categories and skills through JobsCartAPI and publishes each request's state as a
 * Resource on its own LiveData. Each suspend fetch posts Loading, awaits the call and passes the
 * Retrofit Response to its on...Response handler, which posts Success or Error. A host-lookup
 * failure goes to ErrorPublisher, and any other exception posts Error with its message.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.helper.Resource
import com.tech.onh.model.category.CategoryResponse
import com.tech.onh.model.skills.SkillsResponse
import android.util.Log
import api.JobsCartAPI
import org.json.JSONObject
import retrofit2.Response
import java.net.UnknownHostException

class CategoryRepository(private val jobsCartAPI: JobsCartAPI) {

    /**
     * postValue lets the fetches run off the main thread; if several posts arrive before the main
     * thread runs, observers get only the last.
     */
    private val categoriesLiveData = MutableLiveData<Resource<CategoryResponse>>()
    private val skillsLiveData = MutableLiveData<Resource<SkillsResponse>>()

    /**
     * Returns the same mutable instance, so code outside this class can also post to it.
     */
    val categories : MutableLiveData<Resource<CategoryResponse>>
        get() = categoriesLiveData

    val skills : MutableLiveData<Resource<SkillsResponse>>
        get() = skillsLiveData


    suspend fun getCategories(){
        try {
            categoriesLiveData.postValue(Resource.Loading())

            val result = jobsCartAPI.getCategories()
            onCategoriesResponse(result)

        }catch (e: UnknownHostException){
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(categoriesLiveData)

        }catch (e: Exception){
            Log.e("OnH_app","Exception: $e")
            categoriesLiveData.postValue(Resource.Error(e.message))
        }
    }

    suspend fun getSkills(map: Map<String, String>){
        try {
            skillsLiveData.postValue(Resource.Loading())

            val result = jobsCartAPI.getSkills(map)
            onSkillsResponse(result)

        }catch (e: UnknownHostException){
            Log.e("OnH_app","UnknownHostException: $e")
            ErrorPublisher.publish(skillsLiveData)

        }catch (e: Exception){
            Log.e("OnH_app","Exception: $e")
            skillsLiveData.postValue(Resource.Error(e.message))
        }
    }

    /**
     * A 2xx response with a null body does not count as success: it falls through, finds no error
     * body and posts the fallback text.
     */
    fun onCategoriesResponse(response: Response<CategoryResponse>) {
        if(response.isSuccessful){
            response.body()?.let {
                categoriesLiveData.postValue(Resource.Success(it))
                return
            }
        }

        response.errorBody()?.let {
            // A non-JSON body or one without "message" throws here; getCategories catches that and
            // posts Error with the exception text, but a direct caller gets the exception.
            val jsonObj = JSONObject(it.charStream().readText())
            val errorMessage = jsonObj.getString("message")
            categoriesLiveData.postValue(Resource.Error(errorMessage))
        } ?: run {
            categoriesLiveData.postValue(Resource.Error("Something Went Wrong"))
        }
    }

    fun onSkillsResponse(response: Response<SkillsResponse>) {
        if(response.isSuccessful){
            response.body()?.let {
                skillsLiveData.postValue(Resource.Success(it))
                return
            }
        }

        response.errorBody()?.let {
            val jsonObj = JSONObject(it.charStream().readText())
            val errorMessage = jsonObj.getString("message")
            skillsLiveData.postValue(Resource.Error(errorMessage))
        } ?: run {
            skillsLiveData.postValue(Resource.Error("Something Went Wrong"))
        }
    }
}
