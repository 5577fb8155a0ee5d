/*
 * Movie downloads: the list of downloads, read once or as a flow that re-emits on change, and the
 * media, subtitles and full details of a single movie. Calls to the server send the authorization
 * token and active profile id from AbsRepository. Media and subtitle lookups write into the
 * MovieDownload passed in and return that same object. Full details come either from InfoApi,
 * stored through MovieDao and combined with the download row of the same id, or from the download
 * or movie tables on the device.
 */
package io.norvaza.core.datasource.repository.download

import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.mapper.mapMediaType
import io.norvaza.core.datasource.mapper.mapMovieDownload
import io.norvaza.core.datasource.repository.AbsRepository
import io.norvaza.core.datasource.repository.interfaces.MovieDownloadRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.PlayApi
import io.norvaza.core.datasource.ws.api.SubtitlesApi
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.applyDownloadable
import io.norvaza.data.entity.download.movie.MovieDownload
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Movies as they can be downloaded: the details with the download state, the downloads kept on
 * the device, and the media (the file once it is downloaded).
 */
@Singleton
class MovieDownloadRepository @Inject constructor(
    private val infoApi: InfoApi,
    private val playApi: PlayApi,
    private val movieDao: MovieDao,
    private val movieDownloadDao: MovieDownloadDao,
    private val subtitlesApi: SubtitlesApi,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), MovieDownloadRepo {

    /**
     * One read of the downloads.
     */
    override fun getAllDownloadMoviesColdFlow(): Flow<List<MovieDownload>> = flow { emit(movieDownloadDao.getAll()) }

    /**
     * Delegates to the DAO's flow for the given ids, so what it emits, and when, is decided by
     * MovieDownloadDao.
     */
    override fun getMoviesByIds(ids: List<String>): Flow<List<MovieDownload>> = movieDownloadDao.getMoviesByIdsFlow(ids)

    /**
     * The downloads, again on every change.
     */
    override fun getAllDownloadMoviesFlow(): Flow<List<MovieDownload>> = movieDownloadDao.getAllMoviesFlow()

    /**
     * Whatever list the DAO returns, an empty one included, is reported as success.
     */
    suspend fun getMoviesLocal(): StatefulData<List<MovieDownload>> = withContext(dispatcherIO) {
        StatefulData.success(movieDownloadDao.getAll())
    }

    /**
     * A downloaded movie plays its file; any other its stream.
     */
    override suspend fun getMovieMedia(movie: MovieDownload): StatefulData<MovieDownload> = withContext(dispatcherIO) {
        // Copied into a local so that the null check below smart-casts it for the assignments.
        val path = movie.pathToFile
        // Both conditions are needed: a movie marked downloaded but without a path falls through
        // to the stream link.
        if (movie.isDownloaded && path != null) {
            // The caller's object is changed in place. For example, a path ending in a file name
            // becomes mediaUrl, and mapMediaType derives mediaType from that same path.
            StatefulData.success(movie.apply {
                mediaUrl = path
                mediaType = mapMediaType(path)
            })
        } else {
            // Streams are resolved per token, active profile and movie id. The returned link sets
            // both mediaUrl and mediaType on the passed movie.
            playApi.getMovieLink(getAuthorizationToken(), getActiveProfileId(), movie.id).mapData { response ->
                movie.apply {
                    mediaUrl = response.link
                    mediaType = mapMediaType(response.link)
                }
            }
        }
    }

    /**
     * The movie is written as given and then returned as the success data.
     */
    override suspend fun updateMovieDownload(movie: MovieDownload): StatefulData<Any> = withContext(dispatcherIO) {
        movieDownloadDao.update(movie)
        StatefulData.success(movie)
    }

    override suspend fun getMovieDownloadSubtitles(movie: MovieDownload): StatefulData<MovieDownload> =
        withContext(dispatcherIO) {
            // A missing subtitle list in the response becomes an empty list, so a successful
            // result never leaves subtitlesList null.
            subtitlesApi.getMovieSubtitles(getAuthorizationToken(), getActiveProfileId(), movie.id).mapData { response ->
                movie.apply { subtitlesList = response.data.orEmpty() }
            }
        }

    /**
     * The movie with its download state: with fetch from the server (and kept for the player),
     * else the download or the stored movie.
     */
    override suspend fun getFullMovieById(id: String, fetch: Boolean): StatefulData<MovieDownload> =
        withContext(dispatcherIO) {
            // With fetch the server is asked and the result is stored; without it, nothing goes
            // over the network.
            if (fetch) {
                // Of the returned entries, the first one that mapMovieDownload turns into a
                // non-null movie is used. If none maps, the data is null.
                infoApi.getMoviesByIds(getAuthorizationToken(), getActiveProfileId(), id)
                    .mapData { response -> response.data?.firstNotNullOfOrNull { it.mapMovieDownload() } }
                    .let { result ->
                        val movie = result.data?.also { movie ->
                            movieDao.insert(movie)
                            // Runs after the movie is stored. The download row with the same id,
                            // null when the movie is not downloaded, is applied to the movie so it
                            // carries its download state.
                            movie.applyDownloadable(movieDownloadDao.get(id))
                        }
                        // Keeps the request's state and error and carries the stored movie, or
                        // null, as the data.
                        StatefulData(result.state, movie, result.error)
                    }
            } else {
                (movieDownloadDao.get(id) ?: movieDao.get(id)?.let { movie ->
                    MovieDownload(
                        movie.id, movie.title, movie.imageUrl, movie.bannerUrl, movie.duration, movie.description,
                        movie.releaseYear, movie.imdbRating, movie.imdbVotes, movie.creator, movie.writer, movie.cast,
                        movie.audio, movie.director, movie.genres, movie.trailerUrl, movie.progress, movie.userRating,
                        movie.isFavorite, movie.defaultSubtitles, movie.ageRating
                    )
                })?.let { StatefulData.success(it) } ?: StatefulData.error(DataErrorType.EmptyDatabaseError)
            }
        }

    /**
     * Reads only the download table; unlike getFullMovieById without fetch, it does not fall back
     * to the stored movie.
     */
    override suspend fun getFullDownloadedMovieById(id: String): StatefulData<MovieDownload> = withContext(dispatcherIO) {
        movieDownloadDao.get(id)?.let { StatefulData.success(it) } ?: StatefulData.error(DataErrorType.EmptyDatabaseError)
    }

    /**
     * Reports success(true) once the insert returns; an exception from the DAO propagates to the
     * caller.
     */
    override suspend fun saveMovieDownload(movie: MovieDownload): StatefulData<Boolean> = withContext(dispatcherIO) {
        movieDownloadDao.insert(movie)
        StatefulData.success(true)
    }

    override suspend fun deleteMovieDownload(movie: MovieDownload): StatefulData<Any> = withContext(dispatcherIO) {
        // Deletes by id only, so the other fields of the passed movie play no part; the same movie
        // is returned as the data.
        movieDownloadDao.deleteMovieById(movie.id)
        StatefulData.success(movie)
    }
}
