/*
 * Sends a profile's rating changes for movies and TV shows to the rating API, with the token and
 * active profile id taken from AbsRepository. Inside mapData, a private save copies the rating
 * onto the row already in the database, and the same object that was passed in is returned. Movies
 * and TV shows follow the same steps through separate API calls and DAOs.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.repository.interfaces.RatingRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.RatingApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * The profile's ratings. A rating the server took is also written to the stored item.
 */
@Singleton
class RatingRepository @Inject constructor(
    private val ratingApi: RatingApi,
    private val movieDao: MovieDao,
    private val tvShowDao: TvShowDao,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), RatingRepo {

    /**
     * A null userRating is sent as 0.
     */
    override suspend fun postMovieRating(movie: Movie): StatefulData<Movie> = withContext(dispatcherIO) {
        ratingApi.postMovieRating(getAuthorizationToken(), getActiveProfileId(), movie.id, movie.userRating ?: 0)
            .mapData { movie.also { saveMovieRating(it) } }
    }

    /**
     * userRating is set to null on the passed movie itself before the save, so both the caller's
     * object and the stored row lose the rating.
     */
    override suspend fun deleteMovieRating(movie: Movie): StatefulData<Movie> = withContext(dispatcherIO) {
        ratingApi.deleteMovieRating(getAuthorizationToken(), getActiveProfileId(), movie.id)
            .mapData { movie.apply { userRating = null }.also { saveMovieRating(it) } }
    }

    /**
     * As with movies, a null userRating is sent as 0.
     */
    override suspend fun postTvShowRating(tvShow: TvShow): StatefulData<TvShow> = withContext(dispatcherIO) {
        ratingApi.postTvShowRating(getAuthorizationToken(), getActiveProfileId(), tvShow.id, tvShow.userRating ?: 0)
            .mapData { tvShow.also { saveTvShowRating(it) } }
    }

    /**
     * Clears the rating on the passed show in place, then on its stored row.
     */
    override suspend fun deleteTvShowRating(tvShow: TvShow): StatefulData<TvShow> = withContext(dispatcherIO) {
        ratingApi.deleteTvShowRating(getAuthorizationToken(), getActiveProfileId(), tvShow.id)
            .mapData { tvShow.apply { userRating = null }.also { saveTvShowRating(it) } }
    }

    /**
     * Only a movie already in the database is touched, and nothing is inserted for an unknown id.
     * Only userRating is copied, so the stored row's other fields keep their values.
     */
    private suspend fun saveMovieRating(movie: Movie) {
        movieDao.get(movie.id)?.let { stored -> movieDao.update(stored.apply { userRating = movie.userRating }) }
    }

    /**
     * Same rule for TV shows: update only, and only the rating field.
     */
    private suspend fun saveTvShowRating(tvShow: TvShow) {
        tvShowDao.get(tvShow.id)?.let { stored -> tvShowDao.update(stored.apply { userRating = tvShow.userRating }) }
    }
}
