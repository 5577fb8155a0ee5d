/*
 * Collects the movie data flow and hands each state to the fragment's loading, title and media, or
 * error handling.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.ui.state.MoviePlayerDataState

import kotlinx.coroutines.flow.collectLatest

suspend fun MovieVLCPlayerFragment.observeMediaData() {
    mediaViewModel.movieMediaDataFlow
        .collectLatest {
            when (it) {
                is MoviePlayerDataState.Loading -> handleLoading(true)

                is MoviePlayerDataState.SuccessMovieMediaData -> {
                    updateTitle(it.movie)
                    updatePlayerMedia(it.movie)
                }

                is MoviePlayerDataState.Error -> handleError(it.error)
            }
        }
}
