/*
 * Serves TV show data by combining server calls with the local database. Categories go through a
 * MergeLoader that prefers the server list over the stored one. Category shows come either as
 * single ranges or as a paged flow, and both share loadCategoryRange and saveCategoryItems;
 * favourites come as a paged flow. Each flow's ItemRemoteMediator keeps its next-page key per
 * category id or under a fixed favourites key. Show details are stored together with their
 * episodes, while episode media and subtitles are written onto the passed Episode object only. The
 * two lateinit helpers read cached lists and must be set before any cache read or pager load.
 */
package io.norvaza.core.datasource.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.TvShowAndCrossRefDao
import io.norvaza.core.datasource.db.dao.EpisodeDao
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao
import io.norvaza.core.datasource.db.dao.remotekey.TvShowRemoteKeyDao
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.datasource.loaders.apiHelper
import io.norvaza.core.datasource.loaders.loadDaoHelper
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.loaders.mapper
import io.norvaza.core.datasource.loaders.saveDaoHelper
import io.norvaza.core.datasource.loaders.smart.MergeLoader
import io.norvaza.core.datasource.mapper.mapMediaType
import io.norvaza.core.datasource.mapper.mapTvShow
import io.norvaza.core.datasource.mapper.mapToCategory
import io.norvaza.core.datasource.repository.interfaces.TvShowRepo
import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.FavoriteApi
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.PlayApi
import io.norvaza.core.datasource.ws.api.SubtitlesApi
import io.norvaza.core.paging.ItemRemoteMediator
import io.norvaza.core.paging.itemPager
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.getTvShowWithOldIsEnabledState
import io.norvaza.core.utils.orderToQuery
import io.norvaza.core.utils.sortTypeToQuery
import io.norvaza.data.entity.category.TvShowCategory
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.crossref.category.TvShowAndTvShowCategoryCrossReference
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.LastWatchedEpisode
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.map
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.entity.remotekey.TvShowRemoteKey
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * TV shows: their categories, the shows of a category page by page, favourites, the shows with
 * their episodes, the episodes' media and subtitles. What the server gives is kept in the local
 * database.
 */
@OptIn(ExperimentalPagingApi::class)
@Singleton
class TvShowRepository @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val infoApi: InfoApi,
    private val playApi: PlayApi,
    private val subtitlesApi: SubtitlesApi,
    private val tvShowAndCrossRefDao: TvShowAndCrossRefDao,
    private val tvShowCategoryDao: TvShowCategoryAndCrossRefDao,
    private val tvShowRemoteKeyDao: TvShowRemoteKeyDao,
    private val tvShowDao: TvShowDao,
    private val episodeDao: EpisodeDao,
    private val tvShowDownloadDao: TvShowDownloadDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), TvShowRepo, PagingItemsRepo<TvShow> {

    /**
     * Set by the factory right after construction; reading it earlier throws
     * UninitializedPropertyAccessException. It serves cached category ranges and is the paging
     * source of getPagingItemsByCategory.
     */
    @Inject
    lateinit var tvShowPagingItemsByCategory: LoadPagingItemsByCategoryDaoHelper<TvShow>

    /**
     * Paging source of the favourites flow, set the same way.
     */
    @Inject
    lateinit var tvShowFavoritePagingItems: LoadFavoritePagingItemsDaoHelper<TvShow>

    companion object {
        // Favourites keep their remote key in the same table as the per-category keys, stored
        // under this text instead of a category id.
        private const val FAVORITES_KEY = "favorites"
    }

    /**
     * All categories, the stored ones and (with fetch) the server's; a category keeps the
     * enabled mark the user gave it.
     */
    suspend fun getCategories(fetch: Boolean): StatefulData<List<Category>> = withContext(dispatcherIO) {
        // server ?: cache takes the server list whenever it is not null, and only otherwise the
        // stored list. Because the mapper applies orEmpty, a server answer with no categories maps
        // to [] and still wins over the cache.
        MergeLoader(
            mapper = mapper { response -> response.mapToCategory().orEmpty() },
            apiHelper = apiHelper { infoApi.getTvShowCategories(getAuthorizationToken(), getActiveProfileId()) },
            saveDaoHelper = saveDaoHelper { categories: List<Category> ->
                val stored = tvShowCategoryDao.getAll().map { it.category }
                // Stored categories are read before the clear below, because they hold the enabled
                // marks that the fresh list is to keep.
                val updated = categories.map { TvShowCategory(it) }.getTvShowWithOldIsEnabledState(stored)
                transactionManager.withTransaction {
                    // Clearing first drops categories the server no longer sends, so the table
                    // afterwards holds exactly the fresh list.
                    tvShowCategoryDao.clear()
                    tvShowCategoryDao.insert(updated)
                }
            },
            loadDaoHelper = loadDaoHelper { tvShowCategoryDao.getAll().map { it.category } },
            mergeFunction = { server, cache -> server ?: cache },
            fetch = fetch
        ).load().typed()
    }

    /**
     * The categories the user keeps enabled.
     */
    suspend fun getTvShowCategoriesByMergeLoader(fetch: Boolean): StatefulData<List<Category>> =
        getCategories(fetch).let { StatefulData(it.state, it.data?.filter { category -> category.isEnabled }, it.error) }

    /**
     * The interface's category list is the enabled subset, not all categories.
     */
    override suspend fun getCategoriesByMergeLoader(fetch: Boolean) = getTvShowCategoriesByMergeLoader(fetch)

    /**
     * Keeps the user's enabled marks of the categories.
     */
    suspend fun updateTvShowCategories(categories: List<Category>) = withContext(dispatcherIO) {
        // Only the given categories are written and nothing is cleared, so categories missing from
        // the list keep their stored marks.
        tvShowCategoryDao.insert(categories.map { TvShowCategory(it) })
    }

    /**
     * Genres always come from a fetch and are filtered by isGenre alone, so a genre the user
     * disabled is still returned.
     */
    override suspend fun getTvShowsGenres(): StatefulData<List<Category>> =
        getCategories(true).let { StatefulData(it.state, it.data?.filter { category -> category.isGenre }, it.error) }

    /**
     * The show with its seasons and episodes: from the server (kept in the cache, episodes too)
     * with fetch, else from the cache.
     */
    override suspend fun getFullTvShowDetailsById(id: String, fetch: Boolean): StatefulData<TvShow> =
        withContext(dispatcherIO) {
            if (fetch) {
                // The response is not matched against id: the first entry that maps to a show is
                // taken. A response with no such entry gives null data, which skips the save.
                infoApi.getFullTvShowsByIds(getAuthorizationToken(), getActiveProfileId(), id)
                    .mapData { response -> response.data?.firstNotNullOfOrNull { it.mapTvShow() } }
                    .let { result ->
                        result.data?.let { tvShow ->
                            transactionManager.withTransaction {
                                // The show and every episode from getAllEpisodes are inserted
                                // inside one transaction. The result is then returned unchanged.
                                tvShowDao.insert(tvShow)
                                episodeDao.insert(tvShow.getAllEpisodes())
                            }
                        }
                        result
                    }.typed()
            } else {
                // The stored show with its episodes is mapped back to a TvShow; an unknown id
                // gives null before toCachedData.
                tvShowDao.getWithEpisodes(id)?.map().toCachedData()
            }
        }

    override suspend fun updateTvShowLastWatchedEpisode(
        tvShowId: String,
        lastWatchedEpisode: LastWatchedEpisode
    ): StatefulData<Any> = withContext(dispatcherIO) {
        // Only the local row changes; nothing is sent to the server, and the passed object is
        // always returned as success.
        tvShowDao.updateLastWatchedEpisode(
            tvShowId, lastWatchedEpisode.season, lastWatchedEpisode.episodes, lastWatchedEpisode.lastEpisode
        )
        StatefulData.success(lastWatchedEpisode)
    }

    /**
     * The episode becomes the show's recent one, by its coordinates.
     */
    override suspend fun updateTvShowRecentEpisode(episode: Episode): StatefulData<Any> = withContext(dispatcherIO) {
        // The show is found by the episode's tvShowId, and the season and episode numbers come
        // from its coordinates.
        tvShowDao.updateTvShowRecentEpisode(episode.tvShowId, episode.coordinates.season, episode.coordinates.episode)
        StatefulData.success(episode)
    }

    override suspend fun updateDefaultSubtitles(tvShow: TvShow): StatefulData<Any> = withContext(dispatcherIO) {
        // When the show has no default subtitles, both index and name are written as null.
        tvShowDao.updateDefaultSubtitles(
            tvShow.id, tvShow.defaultSubtitles?.subtitlesIndex, tvShow.defaultSubtitles?.subtitlesName
        )
        StatefulData.success(tvShow)
    }

    override suspend fun getEpisodeMedia(episode: Episode): StatefulData<Episode> = withContext(dispatcherIO) {
        // The passed episode is changed in place and returned, so the caller's own object already
        // carries the link. mediaType is derived from that same link, and nothing is stored.
        playApi.getEpisodeLink(getAuthorizationToken(), getActiveProfileId(), episode.id).mapData { response ->
            episode.apply {
                mediaUrl = response.link
                mediaType = mapMediaType(response.link)
            }
        }
    }

    override suspend fun getEpisodeSubtitles(episode: Episode): StatefulData<Episode> = withContext(dispatcherIO) {
        // Replaces the episode's subtitle list in place; a response without data leaves an empty
        // list.
        subtitlesApi.getEpisodeSubtitles(getAuthorizationToken(), getActiveProfileId(), episode.id).mapData { response ->
            episode.apply { subtitlesList = response.data.orEmpty() }
        }
    }

    /**
     * One range of a category's shows: from the server (kept in the cache) with fetch, else from
     * the cache.
     */
    suspend fun getTvShowsByCategory(
        category: Category,
        offset: Int,
        limit: Int,
        fetch: Boolean,
        queryApi: String,
    ): StatefulData<List<TvShow>> = withContext(dispatcherIO) {
        if (fetch) {
            // An offset of 0 counts as a refresh. With offset 0 and limit 20, the category's old
            // links are cleared before the new shows are linked, while offset 20 only adds links.
            loadCategoryRange(category, offset, limit, queryApi).also { result ->
                result.data?.let { saveCategoryItems(category, it, offset == 0) }
            }
        } else {
            // Without fetch, the range comes from the cache helper loaded by category id.
            tvShowPagingItemsByCategory.load(category.id).loadRange(offset, limit)
        }
    }

    /**
     * Next-page keys are stored per category id. The mediator reuses the single-range request and
     * save code, so both paths leave the cache in the same shape.
     */
    override fun getPagingItemsByCategory(
        category: Category,
        pageSize: Int,
        sortType: SortType,
        queryApi: String,
    ): Flow<PagingData<TvShow>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { tvShowRemoteKeyDao.get(category.id)?.nextKey },
            saveNextKey = { tvShowRemoteKeyDao.insert(TvShowRemoteKey(category.id, it)) },
            request = { offset, limit -> loadCategoryRange(category, offset, limit, queryApi) },
            save = { items, refresh -> saveCategoryItems(category, items, refresh) },
        )
    ) { tvShowPagingItemsByCategory.load(category.id) }

    /**
     * Each mapped show is marked favourite before it is saved, and the flow's next key lives under
     * FAVORITES_KEY.
     */
    override fun getFavoritePagingItems(pageSize: Int, order: SortOrders, sortType: SortType): Flow<PagingData<TvShow>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { tvShowRemoteKeyDao.get(FAVORITES_KEY)?.nextKey },
            saveNextKey = { tvShowRemoteKeyDao.insert(TvShowRemoteKey(FAVORITES_KEY, it)) },
            request = { offset, limit ->
                favoriteApi.getFavoriteTvShows(getAuthorizationToken(), getActiveProfileId(), offset, limit, orderToQuery(order), sortTypeToQuery(sortType))
                    .mapData { response -> response.data.orEmpty().mapNotNull { it.mapTvShow()?.apply { isFavorite = true } } }
            },
            save = { items, refresh ->
                // A new first page replaces the stored favourites.
                if (refresh) tvShowDao.update(tvShowDao.getAll().filter { it.isFavorite }.onEach { it.isFavorite = false })
                tvShowDao.insert(items)
            },
        )
    ) { tvShowFavoritePagingItems.load() }

    /**
     * Entries that fail to map are dropped, so a range can hold fewer shows than limit. A
     * non-numeric category id makes toInt throw before the request.
     */
    private suspend fun loadCategoryRange(category: Category, offset: Int, limit: Int, queryApi: String) =
        infoApi.getTvShowCategoryItemRange(
            getAuthorizationToken(), getActiveProfileId(), category.id.toInt(), offset, limit, queryApi
        ).mapData { response -> response.data.orEmpty().mapNotNull { it.mapTvShow() } }

    private suspend fun saveCategoryItems(category: Category, items: List<TvShow>, refresh: Boolean) {
        // A refresh removes only this category's links, not the shows. A show that left the
        // category therefore stays stored but is no longer listed under it.
        if (refresh) tvShowCategoryDao.clearCrossReferences(category.id)
        // Shows are written before the links that point at them.
        tvShowAndCrossRefDao.insert(items)
        tvShowAndCrossRefDao.insertCrossReference(items.map { TvShowAndTvShowCategoryCrossReference(category.id, it.id) })
    }
}
