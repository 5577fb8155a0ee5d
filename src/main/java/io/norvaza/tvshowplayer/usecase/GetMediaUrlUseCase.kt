/*
 * Fetches an episode's playable media and its subtitles at the same time on the io dispatcher and
 * writes both results into the passed Episode. It then returns that episode wrapped with a state
 * and an error merged from the two requests.
 */
package io.norvaza.tvshowplayer.usecase

import io.norvaza.core.datasource.repository.interfaces.TvShowRepo
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.getMergedError
import io.norvaza.core.statelivedata.state.getMergedState
import io.norvaza.core.utils.coroutines.CoroutineSchedulers
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.enumes.MediaType
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetMediaUrlUseCase @Inject constructor(
    private val tvShowRepository: TvShowRepo,
    private val coroutinesSchedulers: CoroutineSchedulers,
) {

    suspend operator fun invoke(episode: Episode): StatefulData<Episode> = withContext(coroutinesSchedulers.io) {
        val episodeMediaJob = async {
            requestMedia(episode)
        }
        val subtitlesJob = async {
            requestSubtitles(episode)
        }
        // Both requests are already running, so the wait here lasts about as long as the slower
        // request, not the sum of the two.
        val episodeMedia = episodeMediaJob.await()
        val subtitles = subtitlesJob.await()

        val list = listOf(episodeMedia, subtitles)

        // The passed episode is changed in place even if a request fails: missing media falls back
        // to MediaType.UNKNOWN with a null URL, and missing subtitles fall back to an empty
        // mutable list.
        episode.apply {
            mediaType = episodeMedia.data?.mediaType ?: MediaType.UNKNOWN
            mediaUrl = episodeMedia.data?.mediaUrl
            subtitlesList = (subtitles.data?.subtitlesList ?: emptyList()).toMutableList()
        }

        // The data is always the episode, even when one request failed; state and error are merged
        // from both results.
        StatefulData(list.getMergedState(), episode, list.getMergedError())
    }

    private suspend fun requestMedia(episode: Episode): StatefulData<Episode> {
        return tvShowRepository.getEpisodeMedia(episode)
    }

    private suspend fun requestSubtitles(episode: Episode): StatefulData<Episode> {
        return tvShowRepository.getEpisodeSubtitles(episode)
    }
}
