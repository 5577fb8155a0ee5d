/*
 * Favourite marks for movies, shows, live channels and sport events change on the server first;
 * only after a successful answer is the mark written to the item's stored row, if one exists. All
 * four kinds share changeFavorite and differ only in the type string sent and the DAO updated. A
 * separate pager walks the profile's favourite shows, reduces each to at most one episode and
 * stores those, keeping the next page key under its own remote-key entry. Every server call
 * carries the authorization token and active profile id from AbsRepository.
 */
package io.norvaza.core.datasource.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.EpisodeDao
import io.norvaza.core.datasource.db.dao.LiveTvDao
import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.SportEventDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.db.dao.remotekey.EpisodeRemoteKeyDao
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.mapper.mapTvShow
import io.norvaza.core.datasource.repository.interfaces.FavoriteRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.FavoriteApi
import io.norvaza.core.error.ResponseError
import io.norvaza.core.paging.ItemRemoteMediator
import io.norvaza.core.paging.itemPager
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.remotekey.EpisodeRemoteKey
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.getRecentEpisode
import io.norvaza.data.episodeNext
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Marks and unmarks favourites (on the server, then in the stored item), and pages the episode to
 * go on with of each favourite show.
 */
@OptIn(ExperimentalPagingApi::class)
@Singleton
class FavoriteRepository @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val movieDao: MovieDao,
    private val tvShowDao: TvShowDao,
    private val episodeDao: EpisodeDao,
    private val episodeRemoteKeyDao: EpisodeRemoteKeyDao,
    private val liveTvDao: LiveTvDao,
    private val sportEventDao: SportEventDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil,
    private val episodeFavoritePagingItems: LoadFavoritePagingItemsDaoHelper<Episode>
) : AbsRepository(sharedPreferenceUtil), FavoriteRepo {

    /**
     * Type strings sent with each add or delete request, and the key of the remote-key row that
     * remembers the next page of favourite episodes.
     */
    companion object {
        private const val MOVIE = "movie"
        private const val TV_SHOW = "tvshow"
        private const val LIVE_TV = "livetv"
        private const val SPORT_EVENT = "event"
        private const val LAST_EPISODES_KEY = "favorites"
    }

    /**
     * Each call turns the item's favourite mark over; the item with its new mark comes back.
     */
    suspend fun updateFavorite(movie: Movie): StatefulData<Movie> = changeFavorite(MOVIE, movie.reverseFavorite()) { updated ->
        movieDao.get(updated.id)?.let { movieDao.update(it.apply { isFavorite = updated.isFavorite }) }
    }

    /**
     * An uncached show is not inserted: the stored row changes only when one exists with the same
     * id.
     */
    suspend fun updateFavorite(tvShow: TvShow): StatefulData<TvShow> = changeFavorite(TV_SHOW, tvShow.reverseFavorite()) { updated ->
        tvShowDao.get(updated.id)?.let { tvShowDao.update(it.apply { isFavorite = updated.isFavorite }) }
    }

    /**
     * The stored channel is replaced by a copy with the new mark, where the other kinds set the
     * flag on the loaded object.
     */
    suspend fun updateFavorite(liveTv: LiveTv): StatefulData<LiveTv> = changeFavorite(LIVE_TV, liveTv.reverseFavorite()) { updated ->
        liveTvDao.get(updated.id)?.let { liveTvDao.update(it.copy(isFavorite = updated.isFavorite)) }
    }

    suspend fun updateFavorite(sportEvent: SportEvent): StatefulData<SportEvent> = changeFavorite(SPORT_EVENT, sportEvent.reverseFavorite()) { updated ->
        sportEventDao.get(updated.id)?.let { sportEventDao.update(it.apply { isFavorite = updated.isFavorite }) }
    }

    /**
     * Of each favourite show the episode to go on with: the one the profile watched last, or the
     * first when it watched none.
     */
    fun getFavoriteLastEpisodes(pageSize: Int): Flow<PagingData<Episode>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { episodeRemoteKeyDao.get(LAST_EPISODES_KEY)?.nextKey },
            saveNextKey = { episodeRemoteKeyDao.insert(EpisodeRemoteKey(LAST_EPISODES_KEY, it)) },
            request = { offset, limit ->
                favoriteApi.getFavoriteTvShowsWithEpisodes(getAuthorizationToken(), getActiveProfileId(), offset, limit)
                    .mapData { response ->
                        response.data.orEmpty().mapNotNull { it.mapTvShow() }.mapNotNull { tvShow ->
                            // A recent episode watched to the end hands on to the next one.
                            tvShow.getRecentEpisode()?.let { recent ->
                                recent.takeIf { it.looksWatched != true } ?: tvShow.episodeNext(recent) ?: recent
                            } ?: tvShow.getAllEpisodes().firstOrNull()
                        }
                    }
            },
            save = { episodes, refresh ->
                if (refresh) episodeDao.clear()
                episodeDao.insert(episodes)
            },
        )
    ) { episodeFavoritePagingItems.load() }

    /**
     * [updated] is the item with its new mark, copied when the call is made: the caller may turn its
     * own item's mark over while the request runs.
     */
    private suspend fun <T> changeFavorite(type: String, updated: T, onChanged: suspend (T) -> Unit): StatefulData<T>
            where T : Favorable, T : Identifiable = withContext(dispatcherIO) {
        // The new mark picks the request: false deletes the favourite and true adds it, so a movie
        // that was a favourite arrives here with false and is deleted.
        val response: NetworkResponse<Unit, ResponseError> = if (!updated.isFavorite) {
            favoriteApi.deleteFavorite(getAuthorizationToken(), getActiveProfileId(), type, updated.id)
        } else {
            favoriteApi.addFavorite(getAuthorizationToken(), getActiveProfileId(), type, updated.id)
        }
        // onChanged runs only on success, so a refused or failed request leaves the stored mark
        // untouched; other responses go through mapData with updated as the data.
        when (response) {
            is NetworkResponse.Success -> StatefulData.success(updated.also { onChanged(it) })
            else -> response.mapData { updated }
        }
    }
}
