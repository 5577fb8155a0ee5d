/*
 * Collects the media view model's TV guide data flow with collectLatest and hands each state to
 * TvGuideStateHandler.
 */
package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class TvGuideDataCollector(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mediaViewModel.tvGuideDataFlow.collectLatest(TvGuideStateHandler(fragment))
    }
}
