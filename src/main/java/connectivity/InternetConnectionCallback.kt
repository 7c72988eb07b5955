package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InternetConnectionCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val networkCapabilities =
            InternetConnectionObserver.connectivityManager?.getNetworkCapabilities(network)
        if (networkCapabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) == true
        ) {
            // Reachability is probed off the main thread. The network joins networks only if the
            // TCP connect succeeds, so a network reporting internet capability that cannot reach
            // out is never counted.
            CoroutineScope(Dispatchers.IO).launch {
                // Confirm real reachability with a TCP connect to a public DNS server
                val networkAvailable = try {
                    // The socket comes from this network's factory, so the probe goes over this
                    // network rather than the default one.
                    val socket = network.socketFactory.createSocket()
                        ?: throw IOException("Socket is null.")
                    // use closes the socket whether or not the connect succeeds.
                    socket.use { it.connect(InetSocketAddress(System.getProperty("onh.probeHost", "8.8.8.8"), Integer.getInteger("onh.probePort", 53)), 1500) }
                    Log.d("OnH_app", "PING success.")
                    true
                } catch (e: IOException) {
                    Log.e("OnH_app", "No internet connection.")
                    false
                }
                if (networkAvailable) {
                    // The set change and the notification both happen on the main thread. A network
                    // lost while it was probed has no capabilities any more and is not added.
                    withContext(Dispatchers.Main) {
                        if (InternetConnectionObserver.connectivityManager?.getNetworkCapabilities(network) != null) {
                            InternetConnectionObserver.networks.add(network)
                        }
                        InternetConnectionObserver.notifyChanged()
                    }
                }
            }
        }
    }

    override fun onLost(network: Network) {
        InternetConnectionObserver.networks.remove(network)
        InternetConnectionObserver.notifyChanged()
    }
}
