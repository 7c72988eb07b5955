/*
 * A single app-wide LiveData: register fetches the ConnectivityManager and attaches an
 * InternetConnectionCallback for a default NetworkRequest. notifyChanged then publishes true while
 * networks holds at least one entry and false when it is empty.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/** Whether any network can reach out: InternetConnectionCallback keeps [networks], observers get the answer. */
object InternetConnectionObserver : LiveData<Boolean>() {
    var connectivityManager: ConnectivityManager? = null
    val networks: MutableSet<Network> = HashSet()

    fun register(context: Context) {
        connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), InternetConnectionCallback())
    }

    fun notifyChanged() {
        // postValue may be called from any thread; observers receive the value on the main thread.
        postValue(networks.isNotEmpty())
    }
}
