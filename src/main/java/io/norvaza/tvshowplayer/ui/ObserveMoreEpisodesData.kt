/*
 * Keeps the more-episodes list in step with the view model, reloading the season and marking the
 * current episode.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.ui.state.MoreEpisodesData

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TvShowPlayerFragment.observeMoreEpisodesData() {
    mediaViewModel.moreEpisodesDataFlow.collectLatest { data: MoreEpisodesData ->
        data.season?.let {
            updateMoreEpisodes(season = it)
        }
        data.currentEpisodeId?.let {
            episodesAdapter.changeCurrentEpisode(episodeId = it)
        }
    }
}
