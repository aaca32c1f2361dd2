package utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.meituan.android.time.NetworkStateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.s
import kotlinx.coroutines.channels.t
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.g0
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class NetworkConnectivityMonitor(context: Context, scope: CoroutineScope) : ConfigSource {
    @JvmField
    val connectivityManager: ConnectivityManager? = try {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    } catch (e: Exception) {
        null
    }

    /**
     * Whether a network is there: the first commit's NetworkStateCallback (kind 1) sends each
     * change into the flow, and JsonNamesMapper (kind 0) unregisters it when the flow ends.
     */
    @SuppressLint("MissingPermission")
    val connectionState: StateFlow<Boolean?> =
        callbackFlow<Any?> {
            val channel = this
            val callback = NetworkStateCallback(1, object : t, s, ProducerScope<Any?> by channel {})
            connectivityManager?.registerDefaultNetworkCallback(callback)
            val unregister = JsonNamesMapper(0, this@NetworkConnectivityMonitor, callback)
            awaitClose { unregister.invoke() }
        }.map { it as Boolean? }.stateIn(
            scope,
            g0.a,
            connectivityManager?.activeNetwork?.let { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } ?: false
        )
}
