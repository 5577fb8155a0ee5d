/*
 * Suspends while it passes each network status from the connectivity observer to
 * updateNetworkStatus.
 */
package io.norvaza.tvmovieplayer.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun MoviePlayerFragment.observeNetworkStatus() {
    networkConnectivityObserver.networkFlow.collectLatest {
        updateNetworkStatus(it)
    }
}
