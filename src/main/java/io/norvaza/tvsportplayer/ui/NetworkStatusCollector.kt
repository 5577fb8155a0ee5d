package io.norvaza.tvsportplayer.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes network connectivity changes and updates the UI accordingly.
 */
class NetworkStatusCollector(
    private val fragment: SportVLCPlayerFragment
) {
    suspend fun collect() {
        // A newer network type cancels any update still running for the previous one.
        fragment.networkConnectivityObserver.networkFlow.collectLatest { networkType ->
            fragment.updateNetworkStatus(networkType)
        }
    }
}
