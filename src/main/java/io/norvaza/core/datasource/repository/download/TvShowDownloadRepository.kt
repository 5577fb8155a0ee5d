/*
 * TV show downloads: the downloaded episodes, as a live flow, a one-shot flow or a list, the
 * stored episodes of a season, and a full show with each episode's download state. With fetch, the
 * show comes from InfoApi, is written with its episodes through TvShowDao and EpisodeDao in one
 * withTransaction block, and each season's episodes are merged with the download table into
 * SeasonDownload entries. Without fetch, only the show download table is read. The calls to the
 * server carry the token and active profile id from AbsRepository.
 */
package io.norvaza.core.datasource.repository.download

import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.EpisodeDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.mapper.mapTvShow
import io.norvaza.core.datasource.repository.AbsRepository
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.PlayApi
import io.norvaza.core.datasource.ws.api.SubtitlesApi
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.copyAsTvShowDownload
import io.norvaza.data.entity.download.tvshow.EpisodeDownload
import io.norvaza.data.entity.download.tvshow.SeasonDownload
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.map
import io.norvaza.data.mergeWith
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * TV shows as they can be downloaded: the show with each episode's download state and the
 * episodes downloaded to the device.
 */
@Singleton
class TvShowDownloadRepository @Inject constructor(
    private val infoApi: InfoApi,
    private val playApi: PlayApi,
    private val tvShowDao: TvShowDao,
    private val episodeDao: EpisodeDao,
    private val subtitlesApi: SubtitlesApi,
    private val tvShowDownloadDao: TvShowDownloadDao,
    private val episodeDownloadDao: EpisodeDownloadDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil) {

    /**
     * The downloaded episodes, again on every change.
     */
    val allDownloadEpisodesFlow: Flow<List<EpisodeDownload>> = episodeDownloadDao.getAllEpisodesFlow()

    /**
     * Emits one snapshot of the downloaded episodes per collection and does not follow later
     * changes, unlike allDownloadEpisodesFlow.
     */
    fun getAllDownloadEpisodesColdFlow(): Flow<List<EpisodeDownload>> = flow { emit(episodeDownloadDao.getAll()) }

    /**
     * Wraps one read of all downloaded episodes as success, even when the list is empty.
     */
    suspend fun getEpisodesLocal(): StatefulData<List<EpisodeDownload>> = withContext(dispatcherIO) {
        StatefulData.success(episodeDownloadDao.getAll())
    }

    /**
     * All stored episodes of a season of the show, downloaded or not.
     */
    fun getEpisodesFromSeason(seasonNumber: Int, tvShowId: String): Flow<List<Episode>> =
        episodeDao.getEpisodeFromSeason(seasonNumber, tvShowId)

    /**
     * The show with its episodes and their download state: with fetch from the server (and kept
     * with its episodes), else the downloaded show.
     */
    suspend fun getFullTvShowById(id: String, fetch: Boolean): StatefulData<TvShowDownload> = withContext(dispatcherIO) {
        // Only the fetch branch touches the network and writes to the show and episode tables.
        if (fetch) {
            // Of the returned entries, the first one that mapTvShow maps to a non-null show is
            // used; if none does, the result's data is null.
            infoApi.getFullTvShowsByIds(getAuthorizationToken(), getActiveProfileId(), id)
                .mapData { response -> response.data?.firstNotNullOfOrNull { it.mapTvShow() } }
                .let { result ->
                    val tvShow = result.data?.let { tvShow ->
                        transactionManager.withTransaction {
                            // The show and all its episodes from getAllEpisodes are written in one
                            // withTransaction block, before the download state is read.
                            tvShowDao.insert(tvShow)
                            episodeDao.insert(tvShow.getAllEpisodes())
                        }
                        // Reads every downloaded episode, of any show, once; the same list is
                        // handed to mergeWith for each season.
                        val downloads = episodeDownloadDao.getAll()
                        // The download copy of the show gets one SeasonDownload per season,
                        // keeping the season's index and number. Its episodes come from merging
                        // that season's episodes with the downloads.
                        tvShow.copyAsTvShowDownload().copy(
                            seasonsDownload = tvShow.seasons.map { season ->
                                SeasonDownload(season.index, season.number, season.episodes.mergeWith(downloads).toMutableList())
                            }
                        )
                    }
                    // Keeps the request's state and error and carries the built show, or null when
                    // nothing mapped.
                    StatefulData(result.state, tvShow, result.error)
                }
        } else {
            // Reads only the download tables: a show stored in TvShowDao but not downloaded gives
            // EmptyDatabaseError here.
            tvShowDownloadDao.getWithEpisodes(id)?.map()?.let { StatefulData.success(it) }
                ?: StatefulData.error(DataErrorType.EmptyDatabaseError)
        }
    }
}
