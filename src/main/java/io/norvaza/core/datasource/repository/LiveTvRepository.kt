/*
 * Serves live-TV categories and channels by pairing the server APIs with the local DAOs.
 * Categories load through a MergeLoader whose save step replaces the stored list with the server's
 * while carrying over enabled marks. Channel ranges come from InfoApi and are saved by
 * saveCategoryItems, or come from the paging helpers that are injected after construction. The two
 * pagers keep a next key per category id, or under the favourites key, and the category pager
 * shares loadCategoryRange and saveCategoryItems with the one-shot range call, so both paths store
 * channels and links the same way.
 */
package io.norvaza.core.datasource.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.LiveTvDao
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.LiveTvAndCrossRefDao
import io.norvaza.core.datasource.db.dao.remotekey.LiveTvRemoteKeyDao
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.datasource.loaders.apiHelper
import io.norvaza.core.datasource.loaders.loadDaoHelper
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.loaders.mapper
import io.norvaza.core.datasource.loaders.saveDaoHelper
import io.norvaza.core.datasource.loaders.smart.MergeLoader
import io.norvaza.core.datasource.mapper.LiveTvCategoryMapper
import io.norvaza.core.datasource.mapper.LiveTvMapper
import io.norvaza.core.datasource.mapper.mapLiveTv
import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo
import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.FavoriteApi
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.PlayApi
import io.norvaza.core.paging.ItemRemoteMediator
import io.norvaza.core.paging.itemPager
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.getLiveWithOldIsEnabledState
import io.norvaza.core.utils.orderToQuery
import io.norvaza.core.utils.sortTypeToQuery
import io.norvaza.data.entity.category.LiveTvCategory
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.crossref.category.LiveTvAndLiveTvCategoryCrossReference
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.remotekey.LiveTvRemoteKey
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Live TV: the channel categories, the channels of a category page by page in the order the
 * user chose, favourites, single channels and their streams. What the server gives is kept in
 * the local database.
 */
@OptIn(ExperimentalPagingApi::class)
class LiveTvRepository @Inject constructor(
    private val infoApi: InfoApi,
    private val playApi: PlayApi,
    private val favoriteApi: FavoriteApi,
    private val liveTvAndCrossRefDao: LiveTvAndCrossRefDao,
    private val liveTvCategoryDao: LiveTvCategoryAndCrossRefDao,
    private val liveTvDao: LiveTvDao,
    private val liveTvRemoteKeyDao: LiveTvRemoteKeyDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), LiveTvRepo, PagingItemsRepo<LiveTv> {

    /**
     * Set by the members injector after the constructor. The cache reads of category ranges and
     * the category pager use it, and touching it before injection throws.
     */
    @Inject
    lateinit var liveTvPagingItemsByCategory: LoadPagingItemsByCategoryDaoHelper<LiveTv>

    /**
     * Also set after construction; it supplies the stored source of the favourites pager.
     */
    @Inject
    lateinit var liveTvFavoritePagingItems: LoadFavoritePagingItemsDaoHelper<LiveTv>

    companion object {
        // Remote-key row of the favourites pager; it sits beside the per-category rows, which are
        // keyed by category id.
        private const val FAVORITES_KEY = "favorites"
        private const val SORT_TYPE_ID = "LIVE_TV_SORT_TYPE_ID"
    }

    /**
     * The order the user chose for the channels of a category, kept between starts.
     */
    var liveTvSortType: SortType
        get() = sharedPreferenceUtil.loadObject(SORT_TYPE_ID, SortType::class.java) ?: SortType.ASC
        set(value) {
            // Stored through the preferences; when nothing has been stored, the getter falls back
            // to ASC.
            sharedPreferenceUtil.insertObject(SORT_TYPE_ID, value, true)
        }

    /**
     * All categories, the stored ones and (with fetch) the server's; a category keeps the
     * enabled mark the user gave it.
     */
    suspend fun getLiveTvCategories(fetch: Boolean): StatefulData<List<Category>> = withContext(dispatcherIO) {
        // mergeFunction takes the server list when there is one and the stored list only when the
        // server gives none.
        MergeLoader(
            mapper = mapper { response -> LiveTvCategoryMapper.fromRequestToResult(response).map { it.category } },
            apiHelper = apiHelper { infoApi.getLiveTvCategories(getAuthorizationToken(), getActiveProfileId()) },
            saveDaoHelper = saveDaoHelper { categories: List<Category> ->
                val stored = liveTvCategoryDao.getAll().map { it.category }
                // The stored list is read before the write, so the enabled marks it holds can be
                // carried over to the new categories.
                val updated = categories.map { LiveTvCategory(it) }.getLiveWithOldIsEnabledState(stored)
                // Clear and insert run in one transaction, so they commit together and the table
                // is not left empty between them.
                transactionManager.withTransaction {
                    liveTvCategoryDao.clear()
                    liveTvCategoryDao.insert(updated)
                }
            },
            loadDaoHelper = loadDaoHelper { liveTvCategoryDao.getAll().map { it.category } },
            mergeFunction = { server, cache -> server ?: cache },
            fetch = fetch
        ).load().typed()
    }

    /**
     * The categories the user keeps enabled.
     */
    suspend fun getLiveTvCategoriesByMergeLoader(fetch: Boolean): StatefulData<List<Category>> =
        getLiveTvCategories(fetch).let { StatefulData(it.state, it.data?.filter { category -> category.isEnabled }, it.error) }

    /**
     * Answers the shared interface with the enabled categories only. The full load's state and
     * error are kept, and a null list stays null.
     */
    override suspend fun getCategoriesByMergeLoader(fetch: Boolean) = getLiveTvCategoriesByMergeLoader(fetch)

    /**
     * Keeps the user's enabled marks of the categories.
     */
    suspend fun updateLiveTvCategories(categories: List<Category>) = withContext(dispatcherIO) {
        // Writes only the given categories; other stored categories stay, unlike in the save step
        // of getLiveTvCategories.
        liveTvCategoryDao.insert(categories.map { LiveTvCategory(it) })
    }

    /**
     * Always asks the server, and keeps the genre categories whether or not the user enabled them.
     */
    override suspend fun getLiveTvsGenres(): StatefulData<List<Category>> =
        getLiveTvCategories(true).let { StatefulData(it.state, it.data?.filter { category -> category.isGenre }, it.error) }

    /**
     * The channel: from the server (kept in the cache) with fetch, else from the cache.
     */
    override suspend fun getLiveTvById(id: String, fetch: Boolean): StatefulData<LiveTv> = withContext(dispatcherIO) {
        // The one id is sent as a list. The first mapped channel, if any, is inserted, and the
        // result is returned unchanged; an empty reply leaves the cache as it was.
        if (fetch) {
            infoApi.getLiveTvsByEpg(getAuthorizationToken(), getActiveProfileId(), LiveTvMapper.idsToString(listOf(id)))
                .mapData { response -> LiveTvMapper.fromRequestToResult(response).firstOrNull() }
                .let { result ->
                    result.data?.let { liveTvDao.insert(it) }
                    result
                }.typed()
        } else {
            liveTvDao.get(id).toCachedData()
        }
    }

    override suspend fun getLiveTvMedia(liveTv: LiveTv): StatefulData<LiveTv> = withContext(dispatcherIO) {
        // Sets mediaUrl on the passed channel itself and returns that same object, so the caller's
        // instance changes; the link is not written to the database.
        playApi.getLiveTvLink(getAuthorizationToken(), getActiveProfileId(), liveTv.id).mapData { response ->
            liveTv.apply { mediaUrl = response.link }
        }
    }

    /**
     * One range of a category's channels: from the server (kept in the cache) with fetch, else from
     * the cache.
     */
    suspend fun getLiveTvsByCategory(
        category: Category,
        offset: Int,
        limit: Int,
        sortType: SortType,
        fetch: Boolean,
    ): StatefulData<List<LiveTv>> = withContext(dispatcherIO) {
        // Offset 0 counts as a refresh. With offset 0 and limit 20, the category's links are
        // cleared and 20 channels stored; with offset 20, the next 20 are added. A failed request
        // saves nothing.
        if (fetch) {
            loadCategoryRange(category, offset, limit, sortType).also { result ->
                result.data?.let { saveCategoryItems(category, it, offset == 0) }
            }
        } else {
            // Reads the same range from the channels stored for the category.
            liveTvPagingItemsByCategory.load(category.id).loadRange(offset, limit)
        }
    }

    /**
     * The next offset is stored per category id, so each category's pager resumes separately. The
     * trailing lambda gives the stored source the pager reads, and the sort type reaches only the
     * server request.
     */
    override fun getPagingItemsByCategory(
        category: Category,
        pageSize: Int,
        sortType: SortType,
        queryApi: String,
    ): Flow<PagingData<LiveTv>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { liveTvRemoteKeyDao.get(category.id)?.nextKey },
            saveNextKey = { liveTvRemoteKeyDao.insert(LiveTvRemoteKey(category.id, it)) },
            request = { offset, limit -> loadCategoryRange(category, offset, limit, sortType) },
            save = { items, refresh -> saveCategoryItems(category, items, refresh) },
        )
    ) { liveTvPagingItemsByCategory.load(category.id) }

    /**
     * Each mapped favourite is marked isFavorite, and entries that cannot be mapped are dropped.
     * On refresh the old marks are cleared by an update before the new page is inserted, so
     * earlier channels stay stored and only lose the mark.
     */
    override fun getFavoritePagingItems(pageSize: Int, order: SortOrders, sortType: SortType): Flow<PagingData<LiveTv>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { liveTvRemoteKeyDao.get(FAVORITES_KEY)?.nextKey },
            saveNextKey = { liveTvRemoteKeyDao.insert(LiveTvRemoteKey(FAVORITES_KEY, it)) },
            request = { offset, limit ->
                favoriteApi.getFavoriteLiveTvs(getAuthorizationToken(), getActiveProfileId(), offset, limit, orderToQuery(order), sortTypeToQuery(sortType))
                    .mapData { response -> response.data.orEmpty().mapNotNull { it.mapLiveTv()?.apply { isFavorite = true } } }
            },
            save = { items, refresh ->
                // A new first page replaces the stored favourites.
                if (refresh) liveTvDao.update(liveTvDao.getAll().filter { it.isFavorite }.onEach { it.isFavorite = false })
                liveTvDao.insert(items)
            },
        )
    ) { liveTvFavoritePagingItems.load() }

    /**
     * category.id must be numeric text, since toInt throws NumberFormatException on anything else.
     */
    private suspend fun loadCategoryRange(category: Category, offset: Int, limit: Int, sortType: SortType) =
        infoApi.getLiveTvCategoryItemRange(
            getAuthorizationToken(), getActiveProfileId(), category.id.toInt(), offset, limit, sortTypeToQuery(sortType)
        ).mapData { response -> LiveTvMapper.fromRequestToResult(response) }

    /**
     * A refresh removes only this category's links, not the channel rows.
     */
    private suspend fun saveCategoryItems(category: Category, items: List<LiveTv>, refresh: Boolean) {
        if (refresh) liveTvCategoryDao.clearCrossReferences(category.id)
        // Channels are written before the links that name them.
        liveTvAndCrossRefDao.insert(items)
        liveTvAndCrossRefDao.insertCrossReference(items.map { LiveTvAndLiveTvCategoryCrossReference(category.id, it.id) })
    }
}
