/*
 * Models a show-loading result as exactly one of three cases: still loading, a TvShow with the
 * Episode to play, or a DataErrorType describing the failure.
 */
package io.norvaza.tvshowplayer.ui.state

import io.norvaza.core.error.DataErrorType
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow

sealed class TvShowPlayerDataState {
    object Loading : TvShowPlayerDataState()

    data class SuccessTvShowMediaData(val tvShow: TvShow, val episode: Episode) :
        TvShowPlayerDataState()

    data class Error(val error: DataErrorType) : TvShowPlayerDataState()
}
