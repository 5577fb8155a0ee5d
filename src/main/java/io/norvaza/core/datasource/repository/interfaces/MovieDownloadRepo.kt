/*
 * Declares how movie downloads are read and kept. Flow-based streams deliver lists of
 * MovieDownload, either all of them or those matching given ids. Suspend calls fetch a single
 * download, add media or subtitles to it, and save, update or delete it. Each suspend result comes
 * wrapped in StatefulData.
 */
package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.download.movie.MovieDownload
import kotlinx.coroutines.flow.Flow

interface MovieDownloadRepo {
    fun getAllDownloadMoviesColdFlow(): Flow<List<MovieDownload>>
    fun getMoviesByIds(ids: List<String>): Flow<List<MovieDownload>>
    fun getAllDownloadMoviesFlow(): Flow<List<MovieDownload>>
    suspend fun getMovieMedia(movie: MovieDownload): StatefulData<MovieDownload>
    suspend fun updateMovieDownload(movie: MovieDownload): StatefulData<Any>
    suspend fun getMovieDownloadSubtitles(movie: MovieDownload): StatefulData<MovieDownload>
    suspend fun getFullMovieById(id: String, fetch: Boolean = true): StatefulData<MovieDownload>
    suspend fun getFullDownloadedMovieById(id: String): StatefulData<MovieDownload>
    suspend fun saveMovieDownload(movie: MovieDownload): StatefulData<Boolean>
    suspend fun deleteMovieDownload(movie: MovieDownload): StatefulData<Any>
}
