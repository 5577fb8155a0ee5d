package io.norvaza.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches the device's connection. Each collector of [networkFlow] gets the current connection
 * type at once and then every change, each value once, until it stops collecting.
 */
class NetworkChecker(private val context: Context) {

    val networkFlow: Flow<NetworkUtils.ConnectionType> = callbackFlow {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkUtils.getConnectionType(context))
            }

            // The default network is gone; if another one takes over, onAvailable follows.
            override fun onLost(network: Network) {
                trySend(NetworkUtils.ConnectionType.DISCONNECTED)
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                trySend(NetworkUtils.getConnectionType(context))
            }
        }
        trySend(NetworkUtils.getConnectionType(context))
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    // The player screens read the same flow under these names.
    val networkStateFlow: Flow<NetworkUtils.ConnectionType> get() = networkFlow
    val connectionTypeFlow: Flow<NetworkUtils.ConnectionType> get() = networkFlow
    fun observe(): Flow<NetworkUtils.ConnectionType> = networkFlow
    fun networkConnectionChecker(): Flow<NetworkUtils.ConnectionType> = networkFlow
    fun checkNetworkConnected(): Flow<NetworkUtils.ConnectionType> = networkFlow
}
