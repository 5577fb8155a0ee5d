/*
 * Declares movie operations that return StatefulData. It covers a local lookup by id, resolving
 * media and subtitles for a Movie, subtitles for a MovieDownload, and the movie genres as Category
 * items.
 */
package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.download.movie.MovieDownload
import io.norvaza.data.entity.movie.Movie

interface MovieRepo {
    suspend fun getLocalMovieById(id: String): StatefulData<Movie>
    suspend fun getMovieMedia(movie: Movie): StatefulData<Movie>
    suspend fun getMovieSubtitles(movie: Movie): StatefulData<Movie>
    suspend fun getMovieDownloadSubtitles(movie: MovieDownload): StatefulData<MovieDownload>
    suspend fun getMoviesGenres(): StatefulData<List<Category>>
}
