package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow

/**
 * The profile's own rating of a movie or show: the item's userRating is sent, or removed.
 */
interface RatingRepo {
    suspend fun postMovieRating(movie: Movie): StatefulData<Movie>
    suspend fun deleteMovieRating(movie: Movie): StatefulData<Movie>
    suspend fun postTvShowRating(tvShow: TvShow): StatefulData<TvShow>
    suspend fun deleteTvShowRating(tvShow: TvShow): StatefulData<TvShow>
}
