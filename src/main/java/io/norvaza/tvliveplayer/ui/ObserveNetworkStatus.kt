/*
 * Forwards each network status to the fragment for as long as the collection runs.
 */
package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun LiveTvPlayerFragment.observeNetworkStatus() {
    networkConnectivityObserver.networkFlow.collectLatest { updateNetworkStatus(it) }
}
