/*
 * Runs a title search on the server for one of four item kinds and writes what it finds into that
 * kind's DAO before returning it. The kinds are movies, TV shows, sport events and live TV. Every
 * search method has the same path. On dispatcherIO it sends the token and active profile id from
 * AbsRepository, together with the range, the query, and the order and sort turned into query
 * strings. It then maps the reply item by item.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.LiveTvDao
import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.SportEventDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.mapper.mapLiveTv
import io.norvaza.core.datasource.mapper.mapMovie
import io.norvaza.core.datasource.mapper.mapSportEvent
import io.norvaza.core.datasource.mapper.mapTvShow
import io.norvaza.core.datasource.repository.interfaces.SearchRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.SearchApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.orderToQuery
import io.norvaza.core.utils.sortTypeToQuery
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * Titles that contain the query, one range at a time, in the order asked for. What is found is
 * kept in the cache, so a result can be opened from there.
 */
@Singleton
class SearchRepository @Inject constructor(
    private val searchApi: SearchApi,
    private val movieDao: MovieDao,
    private val tvShowDao: TvShowDao,
    private val sportEventDao: SportEventDao,
    private val liveTvDao: LiveTvDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), SearchRepo {

    suspend fun searchMovies(query: String, offset: Int, limit: Int, order: SortOrders, sortType: SortType): StatefulData<List<Movie>> =
        withContext(dispatcherIO) {
            // A null data list becomes empty, and items whose mapping gives null are dropped. Five
            // results with one unmappable item therefore return and store four, and the stored
            // list is exactly the returned one.
            searchApi.searchMovies(getAuthorizationToken(), getActiveProfileId(), offset, limit, query, orderToQuery(order), sortTypeToQuery(sortType))
                .mapData { response -> response.data.orEmpty().mapNotNull { it.mapMovie() }.also { movieDao.insert(it) } }
        }

    suspend fun searchTvShows(query: String, offset: Int, limit: Int, order: SortOrders, sortType: SortType): StatefulData<List<TvShow>> =
        withContext(dispatcherIO) {
            // Follows the same path as searchMovies. The mapped TV shows are inserted into
            // tvShowDao from inside the mapping, so they reach the cache together with the result.
            searchApi.searchTvShows(getAuthorizationToken(), getActiveProfileId(), offset, limit, query, orderToQuery(order), sortTypeToQuery(sortType))
                .mapData { response -> response.data.orEmpty().mapNotNull { it.mapTvShow() }.also { tvShowDao.insert(it) } }
        }

    suspend fun searchSportEvents(query: String, offset: Int, limit: Int, order: SortOrders, sortType: SortType): StatefulData<List<SportEvent>> =
        withContext(dispatcherIO) {
            // Sport events found here are mapped with no category argument and stored through
            // sportEventDao. That is the same DAO type SportEventRepository reads single events
            // from.
            searchApi.searchSportEvents(getAuthorizationToken(), getActiveProfileId(), offset, limit, query, orderToQuery(order), sortTypeToQuery(sortType))
                .mapData { response -> response.data.orEmpty().mapNotNull { it.mapSportEvent() }.also { sportEventDao.insert(it) } }
        }

    suspend fun searchLiveTvs(query: String, offset: Int, limit: Int, order: SortOrders, sortType: SortType): StatefulData<List<LiveTv>> =
        withContext(dispatcherIO) {
            // Live TV results follow the same rule: null data gives an empty list, unmappable
            // items are dropped and the rest are inserted into liveTvDao.
            searchApi.searchLiveTvs(getAuthorizationToken(), getActiveProfileId(), offset, limit, query, orderToQuery(order), sortTypeToQuery(sortType))
                .mapData { response -> response.data.orEmpty().mapNotNull { it.mapLiveTv() }.also { liveTvDao.insert(it) } }
        }
}
