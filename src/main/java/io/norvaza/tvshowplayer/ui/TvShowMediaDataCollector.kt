/*
 * Maps each player data state from the media view model onto the fragment: Loading switches
 * loading handling on, success fills in the titles, the more-episodes picker and the player media,
 * and Error goes to the fragment's error handler.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.ui.state.TvShowPlayerDataState
import kotlinx.coroutines.flow.collectLatest

internal class TvShowMediaDataCollector(
    private val fragment: TvShowVLCPlayerFragment,
) {
    suspend fun collect() {
        // A newer state cancels handling of the previous one.
        fragment.mediaViewModel.tvShowMediaDataFlow.collectLatest { tvShowPlayerDataState ->
            when (tvShowPlayerDataState) {
                is TvShowPlayerDataState.Loading -> {
                    fragment.handleLoading(isLoading = true)
                }

                is TvShowPlayerDataState.SuccessTvShowMediaData -> {
                    // Loading is switched off before the screen is filled in.
                    fragment.handleLoading(isLoading = false)
                    fragment.updateTitle(tvShow = tvShowPlayerDataState.tvShow)
                    fragment.updateSubtitle(episode = tvShowPlayerDataState.episode)
                    // The more-episodes spinner is set up from the season count before the current
                    // episode's position is selected in it.
                    fragment.setupMoreEpisodesSpinner(
                        seasonsSize = tvShowPlayerDataState.tvShow.seasons.size,
                    )
                    fragment.setSelectedPositionForMoreEpisodes(
                        episodeNumber = tvShowPlayerDataState.episode.episodeNumber,
                    )
                    // The player media changes last, after the title, subtitle and episode picker
                    // show the new episode.
                    fragment.updatePlayerMedia(
                        tvShow = tvShowPlayerDataState.tvShow,
                        episode = tvShowPlayerDataState.episode,
                    )
                }

                is TvShowPlayerDataState.Error -> {
                    fragment.handleError(tvShowPlayerDataState.error)
                }

                else -> Unit
            }
        }
    }
}
