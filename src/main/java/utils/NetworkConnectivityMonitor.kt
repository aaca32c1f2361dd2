/*
 * Publishes whether the device has a default network as a StateFlow that can be read at once or
 * collected. The connectivity manager is looked up once at construction. If that lookup throws, it
 * stays null, no callback is registered, and the state keeps its initial value. Sharing starts
 * eagerly in the given scope. The default-network callback is therefore registered at construction
 * and removed only when that scope is cancelled. After that, each onAvailable sends true and each
 * onLost sends false.
 */
package utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class NetworkConnectivityMonitor(context: Context, scope: CoroutineScope) : ConfigSource {
    // A field, as JsonNamesMapper (kind 0, the decompiler's copy of the awaitClose block below) reads it.
    @JvmField
    val connectivityManager: ConnectivityManager? = try {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    } catch (e: Exception) {
        null
    }

    @SuppressLint("MissingPermission")
    val connectionState: StateFlow<Boolean?> =
        callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    trySend(true)
                }
                override fun onLost(network: Network) {
                    trySend(false)
                }
            }
            connectivityManager?.registerDefaultNetworkCallback(callback)
            awaitClose {
                connectivityManager?.unregisterNetworkCallback(callback)
            }
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            connectivityManager?.activeNetwork?.let { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // Only Wi-Fi or cellular counts as connected at start, so an active Ethernet-only
                // network starts as false, though a later onAvailable for it still sends true.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } ?: false
        )
}
