/*
 * Fetches a movie's media and its subtitles at the same time on the IO scheduler from the movie
 * repository. It then writes both results onto the given movie. The movie is returned in a
 * StatefulData whose state and error are merged from both requests.
 */
package io.norvaza.tvmovieplayer.usecase

import io.norvaza.core.datasource.repository.interfaces.MovieRepo
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.getMergedError
import io.norvaza.core.statelivedata.state.getMergedState
import io.norvaza.core.utils.coroutines.CoroutineSchedulers
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.MediaType

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetMediaUrlUseCase @Inject constructor(
        private val movieRepository: MovieRepo,
        private val coroutinesSchedulers: CoroutineSchedulers) {

    suspend operator fun invoke(movie: Movie): StatefulData<Movie> {
        return withContext(coroutinesSchedulers.io) {
            // Both requests are started before either is awaited, so they run in parallel and the
            // total wait is the slower of the two.
            val movieMediaJob = async { requestMedia(movie) }
            val subtitlesJob = async { requestSubtitles(movie) }

            val movieMedia = movieMediaJob.await()
            val subtitles = subtitlesJob.await()

            val stateList = listOf(movieMedia, subtitles)
            // If the media request carries no data, the type falls back to UNKNOWN and mediaUrl is
            // set to null.
            movie.mediaType = movieMedia.data?.mediaType ?: MediaType.UNKNOWN
            movie.mediaUrl = movieMedia.data?.mediaUrl
            // A missing subtitles result becomes an empty mutable list, never null.
            movie.subtitlesList = subtitles.data?.subtitlesList.orEmpty().toMutableList()
            // The data is the same movie instance passed in, now changed, even when the merged
            // state reports an error.
            StatefulData(
                    stateList.getMergedState(),
                    movie,
                    stateList.getMergedError())
        }
    }

    private suspend fun requestMedia(item: Movie) = movieRepository.getMovieMedia(item)

    private suspend fun requestSubtitles(item: Movie) = movieRepository.getMovieSubtitles(item)
}
