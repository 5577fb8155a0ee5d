package io.norvaza.core.stateflow

import io.norvaza.core.error.DataErrorType
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow

/**
 * What a details screen shows: the item, whether it is loading or failed, and the season or
 * episode whose watched mark was just changed.
 */
data class DetailsFlowState(
    val movie: Movie? = null,
    val tvShow: TvShow? = null,
    val loadingItem: Boolean = false,
    val error: DataErrorType? = null,
    val watchedEpisodeIndex: Int? = null,
    val looksWatchedEpisode: Boolean = false,
    val watchedSeasonIndex: Int? = null,
    val looksWatchedSeason: Boolean = false,
) {
    val isLoading: Boolean
        get() = loadingItem
}
