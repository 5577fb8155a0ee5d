/*
 * Represents the result of fetching a movie for the player as exactly one of three cases: loading,
 * a loaded Movie, or a DataErrorType failure.
 */
package io.norvaza.tvmovieplayer.ui.state

import io.norvaza.core.error.DataErrorType
import io.norvaza.data.entity.movie.Movie

sealed class MoviePlayerDataState {

    object Loading : MoviePlayerDataState()

    data class SuccessMovieMediaData(
        val movie: Movie,
    ) : MoviePlayerDataState()

    data class Error(
        val error: DataErrorType
    ) : MoviePlayerDataState()
}
