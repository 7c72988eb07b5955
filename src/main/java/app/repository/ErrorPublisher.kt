package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.helper.Resource

/**
 * An unknown host means no connection: the observers take Unauthorized as their "no internet" path.
 */
object ErrorPublisher {
    fun <T> publish(liveData: MutableLiveData<Resource<T>>) {
        // postValue, so this may be called from a background thread.
        liveData.postValue(Resource.Unauthorized())
    }
}
