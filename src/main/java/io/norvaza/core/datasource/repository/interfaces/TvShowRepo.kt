/*
 * Declares TV show operations. It covers a full details lookup by id, and writes that record the
 * last watched episode, the most recent episode and the default subtitles. It also covers media
 * and subtitle resolution for one Episode, and genre listing. Writes return StatefulData<Any>, so
 * they carry no typed payload.
 */
package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.LastWatchedEpisode
import io.norvaza.data.entity.tvshow.TvShow

interface TvShowRepo {
    suspend fun getFullTvShowDetailsById(id: String, fetch: Boolean = true): StatefulData<TvShow>
    suspend fun updateTvShowLastWatchedEpisode(
        tvShowId: String,
        lastWatchedEpisode: LastWatchedEpisode
    ): StatefulData<Any>

    suspend fun updateTvShowRecentEpisode(episode: Episode): StatefulData<Any>
    suspend fun updateDefaultSubtitles(tvShow: TvShow): StatefulData<Any>
    suspend fun getEpisodeMedia(episode: Episode): StatefulData<Episode>
    suspend fun getEpisodeSubtitles(episode: Episode): StatefulData<Episode>
    suspend fun getTvShowsGenres(): StatefulData<List<Category>>
}
