/*
 * Collects the media view model's sport data flow into a SportMediaDataHandler; collectLatest
 * cancels unfinished handling when a newer state arrives.
 */
package io.norvaza.tvsportplayer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SportMediaDataObserver(private val fragment: SportPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mediaViewModel.sportMediaDataFlow.collectLatest(
            SportMediaDataHandler(fragment)
        )
    }
}
