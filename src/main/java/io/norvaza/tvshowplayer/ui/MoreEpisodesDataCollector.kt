/*
 * Follows the view model's more-episodes flow, updating the season's episode list and marking the
 * adapter's current episode whenever each value is non-null.
 */
package io.norvaza.tvshowplayer.ui

import kotlinx.coroutines.flow.collectLatest

internal class MoreEpisodesDataCollector(
    private val fragment: TvShowVLCPlayerFragment,
) {
    suspend fun collect() {
        // collectLatest cancels the block for older data when newer data arrives.
        fragment.mediaViewModel.moreEpisodesDataFlow.collectLatest { moreEpisodesData ->
            moreEpisodesData.season?.let { season ->
                fragment.updateMoreEpisodes(season)
            }
            moreEpisodesData.currentEpisodeId?.let { currentEpisodeId ->
                fragment.episodesAdapter.changeCurrentEpisode(episodeId = currentEpisodeId)
            }
        }
    }
}
