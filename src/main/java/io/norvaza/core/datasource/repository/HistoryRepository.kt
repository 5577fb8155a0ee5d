/*
 * Progress for movies, episodes and sport events is written to the stored row and its downloaded
 * copy in one transaction before the server is told, so the device keeps the position even when
 * the request fails. Watched toggles ask the server first and change the local episodes in the
 * mapData step. Progress is held in milliseconds and sent as whole seconds, negative values
 * becoming 0. Every request carries the authorization token and active profile id from
 * AbsRepository.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.EpisodeDao
import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.SportEventDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.repository.interfaces.HistoryRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.HistoryApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * Where the profile stopped watching and what it watched to the end. The device keeps the progress
 * at once (also of a downloaded copy); the server gets it in seconds.
 */
@Singleton
class HistoryRepository @Inject constructor(
    private val historyApi: HistoryApi,
    private val movieDao: MovieDao,
    private val movieDownloadDao: MovieDownloadDao,
    private val tvShowDao: TvShowDao,
    private val episodeDao: EpisodeDao,
    private val episodeDownloadDao: EpisodeDownloadDao,
    private val sportEventDao: SportEventDao,
    private val sportEventDownloadDao: SportEventDownloadDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), HistoryRepo {

    override suspend fun updateProgress(movie: Movie): StatefulData<Movie> = withContext(dispatcherIO) {
        // One transaction, so the movie and its download are updated together or not at all.
        transactionManager.withTransaction {
            movieDao.updateProgress(movie.id, movie.progress)
            movieDownloadDao.updateProgress(movie.id, movie.progress)
        }
        // The server gets the position in whole seconds and the finished flag; its answer is
        // mapped back to the movie passed in.
        historyApi.updateMovieProgress(
            getAuthorizationToken(), getActiveProfileId(), movie.id, movie.progress.toSeconds(), movie.isFinished
        ).mapData { movie }
    }

    override suspend fun updateProgress(episode: Episode): StatefulData<Episode> = withContext(dispatcherIO) {
        // Reuses the local-only update, so the episode and its download change before the request.
        updateLocalProgress(episode)
        // An episode already marked watched is sent as finished even when isFinished is false.
        historyApi.updateEpisodeProgress(
            getAuthorizationToken(), getActiveProfileId(), episode.tvShowId, episode.seasonNumber,
            episode.episodeNumber, episode.progress.toSeconds(), episode.isFinished || episode.looksWatched == true
        ).mapData { episode }
    }

    override suspend fun updateProgress(sportEvent: SportEvent): StatefulData<SportEvent> = withContext(dispatcherIO) {
        transactionManager.withTransaction {
            sportEventDao.updateProgress(sportEvent.id, sportEvent.progress)
            sportEventDownloadDao.updateProgress(sportEvent.id, sportEvent.progress)
        }
        historyApi.updateSportEventProgress(
            getAuthorizationToken(), getActiveProfileId(), sportEvent.id, sportEvent.progress.toSeconds(),
            sportEvent.isFinished
        ).mapData { sportEvent }
    }

    /**
     * Touches only the device and reports success with the given episode once both writes are
     * done.
     */
    override suspend fun updateLocalProgress(episode: Episode): StatefulData<Episode> = withContext(dispatcherIO) {
        transactionManager.withTransaction {
            episodeDao.updateProgress(episode.id, episode.progress)
            episodeDownloadDao.updateProgress(episode.id, episode.progress)
        }
        StatefulData.success(episode)
    }

    /**
     * Marks the episode at these positions watched, or no longer watched when it was; the changed
     * episode comes back.
     */
    suspend fun toggleWatchedEpisode(tvShow: TvShow, seasonIndex: Int, episodeIndex: Int): StatefulData<Episode> =
        withContext(dispatcherIO) {
            // The indexes are list positions, as in Coordinates, not season or episode numbers; an
            // index outside the lists throws.
            val episode = tvShow.seasons[seasonIndex].episodes[episodeIndex]
            // A null looksWatched counts as unwatched, so the first toggle marks the episode
            // watched.
            val watched = episode.looksWatched != true
            // Marking watched sends the full duration in seconds, unmarking sends 0; the same flag
            // is sent as finished.
            historyApi.updateEpisodeProgress(
                getAuthorizationToken(), getActiveProfileId(), tvShow.id, episode.seasonNumber,
                episode.episodeNumber, if (watched) episode.duration.toSeconds() else 0, watched
            ).mapData {
                // markWatched changes the episode object passed in, so the caller's show sees the
                // new state, and its progress is then saved locally.
                episode.apply { markWatched(watched) }.also { saveEpisodes(listOf(it)) }
            }
        }

    /**
     * Marks every episode of the season watched, or none; the show comes back changed.
     */
    suspend fun toggleWatchedSeason(tvShow: TvShow, seasonNumber: Int, isWatched: Boolean): StatefulData<TvShow> =
        withContext(dispatcherIO) {
            historyApi.updateSeasonWatched(getAuthorizationToken(), getActiveProfileId(), tvShow.id, seasonNumber, isWatched)
                .mapData {
                    // The season is matched by number; an unknown number finds no episodes and the
                    // show comes back unchanged.
                    val episodes = tvShow.seasons.filter { it.number == seasonNumber }.flatMap { it.episodes }
                    episodes.forEach { it.markWatched(isWatched) }
                    saveEpisodes(episodes)
                    tvShow
                }
        }

    /**
     * Watched means progress equals duration, so an unknown duration of -1 gives a progress of -1.
     */
    private fun Episode.markWatched(watched: Boolean) {
        looksWatched = watched
        progress = if (watched) duration else 0
    }

    /**
     * One transaction covers the whole list, writing each episode to both the episode and download
     * tables.
     */
    private suspend fun saveEpisodes(episodes: List<Episode>) = transactionManager.withTransaction {
        episodes.forEach {
            episodeDao.updateProgress(it.id, it.progress)
            episodeDownloadDao.updateProgress(it.id, it.progress)
        }
    }

    /**
     * Negative values are clamped to 0 and partial seconds dropped: 90500 ms gives 90, -1 gives 0.
     */
    private fun Long.toSeconds(): Int = TimeUnit.MILLISECONDS.toSeconds(coerceAtLeast(0)).toInt()
}
