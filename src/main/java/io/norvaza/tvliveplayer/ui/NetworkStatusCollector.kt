/*
 * Forwards every network status from the fragment's connectivity observer to the fragment,
 * suspending while the flow is collected.
 */
package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.flow.collectLatest

internal class NetworkStatusCollector(
    private val fragment: LiveTvVLCPlayerFragment
) {
    suspend fun collect() {
        fragment.networkConnectivityObserver.networkFlow.collectLatest {
            fragment.updateNetworkStatus(it)
        }
    }

}
