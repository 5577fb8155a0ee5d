/*
 * Collects the fragment's network flow into a NetworkStatusHandler; with collectLatest, a new
 * value cancels unfinished handling of the previous one.
 */
package io.norvaza.tvsportplayer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class NetworkStatusObserver(private val fragment: SportPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.networkConnectivityObserver.networkFlow.collectLatest(
            NetworkStatusHandler(fragment)
        )
    }
}
