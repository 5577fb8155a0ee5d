/*
 * Each addToRecent overload tags its item with a type string and passes it to one private generic
 * call to the recent API, returning the same item as data. The getRecent functions map the server
 * lists into entities, drop items that do not map, insert the rest through the matching DAO and
 * return them. Sport events are first merged with any download progress. clearRecent picks the
 * type string from the item's class, and clearAllRecent empties every list in one call.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.db.dao.LiveTvDao
import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.SportEventDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.mapper.mapLiveTv
import io.norvaza.core.datasource.mapper.mapMovie
import io.norvaza.core.datasource.mapper.mapSportEvent
import io.norvaza.core.datasource.mapper.mapTvShow
import io.norvaza.core.datasource.repository.interfaces.RecentRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.RecentApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * What the profile played last, newest first; the lists are kept in the cache too, so a recent
 * item can be opened and played from there.
 */
@Singleton
class RecentRepository @Inject constructor(
    private val recentApi: RecentApi,
    private val movieDao: MovieDao,
    private val tvShowDao: TvShowDao,
    private val liveTvDao: LiveTvDao,
    private val sportEventDao: SportEventDao,
    private val sportEventDownloadDao: SportEventDownloadDao,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), RecentRepo {

    /**
     * These strings name the item kind in recent API calls. Adding and removing must use the same
     * string for a kind.
     */
    companion object {
        private const val MOVIE = "movie"
        private const val TV_SHOW = "tvshow"
        private const val LIVE_TV = "livetv"
        private const val SPORT_EVENT = "event"
    }

    /**
     * The public overloads differ only in the type string they pass.
     */
    override suspend fun addToRecent(liveTv: LiveTv): StatefulData<LiveTv> = addToRecent(LIVE_TV, liveTv)

    suspend fun addToRecent(movie: Movie): StatefulData<Movie> = addToRecent(MOVIE, movie)

    suspend fun addToRecent(tvShow: TvShow): StatefulData<TvShow> = addToRecent(TV_SHOW, tvShow)

    suspend fun addToRecent(sportEvent: SportEvent): StatefulData<SportEvent> = addToRecent(SPORT_EVENT, sportEvent)

    /**
     * Rows are only inserted here; none are removed, so items that left the recent list stay in
     * the cache. The same holds for the other lists.
     */
    suspend fun getRecentMovies(): StatefulData<List<Movie>> = withContext(dispatcherIO) {
        recentApi.getRecentMovies(getAuthorizationToken(), getActiveProfileId())
            .mapData { response -> response.data.orEmpty().mapNotNull { it.mapMovie() }.also { movieDao.insert(it) } }
    }

    suspend fun getRecentTvShows(): StatefulData<List<TvShow>> = withContext(dispatcherIO) {
        recentApi.getRecentTvShows(getAuthorizationToken(), getActiveProfileId())
            .mapData { response -> response.data.orEmpty().mapNotNull { it.mapTvShow() }.also { tvShowDao.insert(it) } }
    }

    suspend fun getRecentLiveTvs(): StatefulData<List<LiveTv>> = withContext(dispatcherIO) {
        recentApi.getRecentLiveTvs(getAuthorizationToken(), getActiveProfileId())
            .mapData { response -> response.data.orEmpty().mapNotNull { it.mapLiveTv() }.also { liveTvDao.insert(it) } }
    }

    /**
     * An event that is also downloaded shows its stored progress.
     */
    suspend fun getRecentSportEvents(): StatefulData<List<SportEvent>> = withContext(dispatcherIO) {
        // Progress takes the larger of the two values. Server 30 and download 75 gives 75, while
        // server 80 and download 75 keeps 80. Events with no download keep the server value.
        recentApi.getRecentSportEvents(getAuthorizationToken(), getActiveProfileId())
            .mapData { response ->
                response.data.orEmpty().mapNotNull { it.mapSportEvent() }.onEach { event ->
                    sportEventDownloadDao.get(event.id)?.let { event.progress = maxOf(event.progress, it.progress) }
                }.also { sportEventDao.insert(it) }
            }
    }

    /**
     * [item] leaves the recent list of its kind (a movie, a show, a sport event or a channel).
     */
    suspend fun clearRecent(item: io.norvaza.data.interfaces.Identifiable): StatefulData<Unit> = withContext(dispatcherIO) {
        // Only Movie, TvShow and SportEvent are matched; any other Identifiable is sent as a live
        // TV item.
        val type = when (item) {
            is Movie -> MOVIE
            is TvShow -> TV_SHOW
            is SportEvent -> SPORT_EVENT
            else -> LIVE_TV
        }
        // mapData { } drops the response body, so only state and error reach the caller.
        recentApi.removeFromRecent(getAuthorizationToken(), getActiveProfileId(), type, item.id).mapData { }
    }

    /**
     * Every recent list of the profile is emptied.
     */
    suspend fun clearAllRecent(): StatefulData<Unit> = withContext(dispatcherIO) {
        // Same empty mapping; the local tables are left as they are.
        recentApi.clearRecent(getAuthorizationToken(), getActiveProfileId()).mapData { }
    }

    /**
     * Generic, so each overload gets back the type it passed in. The item is returned as given,
     * not re-read from the server.
     */
    private suspend fun <T : io.norvaza.data.interfaces.Identifiable> addToRecent(type: String, item: T): StatefulData<T> =
        withContext(dispatcherIO) {
            recentApi.addToRecent(getAuthorizationToken(), getActiveProfileId(), type, item.id).mapData { item }
        }
}
