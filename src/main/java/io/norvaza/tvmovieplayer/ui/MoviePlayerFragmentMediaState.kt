/*
 * Suspends while it collects media loading states and updates the fragment: loading calls
 * handleLoading(true), success sets the title and player media, and errors go to handleError.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.ui.state.MoviePlayerDataState

import kotlinx.coroutines.flow.collectLatest

suspend fun MoviePlayerFragment.observeMovieMediaData() {
    // collectLatest cancels an unfinished handler when a newer state arrives, so only the newest
    // state is fully handled.
    mediaViewModel.movieMediaDataFlow.collectLatest { state ->
        when (state) {
            is MoviePlayerDataState.Loading -> {
                handleLoading(true)
            }

            is MoviePlayerDataState.SuccessMovieMediaData -> {
                updateTitle(state.movie)
                updatePlayerMedia(state.movie, !isPlayingBeforeStop)
                // When playerViewModel.isEnded is true, the bottom controller is left as it is.
                if (!playerViewModel.isEnded) {
                    deactivateBottomController()
                }
            }

            is MoviePlayerDataState.Error -> {
                handleError(state.error)
            }
        }
    }
}
