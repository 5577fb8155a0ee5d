/*
 * Turns the view model's media state into screen updates. Loading turns loading on. Success
 * refreshes the titles, season spinner, player media and episode selection. Error turns loading
 * off before handling the error.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.ui.state.TvShowPlayerDataState

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TvShowPlayerFragment.observeTvShowMediaData() {
    mediaViewModel.tvShowMediaDataFlow.collectLatest { state ->
        when (state) {
            is TvShowPlayerDataState.Loading -> {
                handleLoading(true)
            }
            is TvShowPlayerDataState.SuccessTvShowMediaData -> {
                updateTitle(state.tvShow)
                updateSubtitle(state.episode)
                setupMoreEpisodesSpinner(state.tvShow.seasons.size)
                // The flag equals moreEpisodesIsShowing or not isPlayingBeforeStopState. With the
                // list hidden and playback running before the stop, it is false.
                updatePlayerMedia(
                    state.tvShow,
                    state.episode,
                    (!moreEpisodesIsShowing && isPlayingBeforeStopState).not()
                )
                setSelectedPositionForMoreEpisodes(state.episode.episodeNumber)
                // The bottom controller is deactivated only when playback has not ended.
                if (playerViewModel.isEnded().not()) {
                    deactivateBottomController()
                }
            }
            is TvShowPlayerDataState.Error -> {
                handleLoading(false)
                handleError(error = state.error)
            }
        }
    }
}
