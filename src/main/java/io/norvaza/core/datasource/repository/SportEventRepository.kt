/*
 * Serves recorded sport events from the server and the local database. Categories go through a
 * MergeLoader, single events and download entries are looked up by id, playback links are fetched,
 * and category or favourite lists come as fetched ranges or as paged Flows driven by
 * ItemRemoteMediator. The suspend getters run on dispatcherIO with the token and active profile id
 * from AbsRepository. Category pages and favourites share one remote-key table, keyed by category
 * id or FAVORITES_KEY. Category membership is stored as cross-references written by
 * saveCategoryItems.
 */
package io.norvaza.core.datasource.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.SportEventDao
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.SportEventAndCrossRefDao
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao
import io.norvaza.core.datasource.db.dao.remotekey.SportEventRemoteKeyDao
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.datasource.loaders.apiHelper
import io.norvaza.core.datasource.loaders.loadDaoHelper
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.loaders.mapper
import io.norvaza.core.datasource.loaders.saveDaoHelper
import io.norvaza.core.datasource.loaders.smart.MergeLoader
import io.norvaza.core.datasource.mapper.mapMediaType
import io.norvaza.core.datasource.mapper.mapSportEvent
import io.norvaza.core.datasource.mapper.mapToCategory
import io.norvaza.core.datasource.repository.interfaces.SportEventRepo
import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.FavoriteApi
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.PlayApi
import io.norvaza.core.paging.ItemRemoteMediator
import io.norvaza.core.paging.itemPager
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.getSportEventWithOldIsEnabledState
import io.norvaza.core.utils.orderToQuery
import io.norvaza.core.utils.sortTypeToQuery
import io.norvaza.data.entity.category.SportEventCategory
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.crossref.category.SportEventAndSportEventCategoryCrossReference
import io.norvaza.data.entity.download.sport.SportEventDownload
import io.norvaza.data.applyDownloadable
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.remotekey.SportEventRemoteKey
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Recorded sport events: their categories, the events of a category page by page, favourites,
 * single events and their media, and the downloaded events. What the server gives is kept in the
 * local database.
 */
@OptIn(ExperimentalPagingApi::class)
@Singleton
class SportEventRepository @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val infoApi: InfoApi,
    private val playApi: PlayApi,
    private val sportAndEventCrossRefDao: SportEventAndCrossRefDao,
    private val sportEventCategoryDao: SportEventCategoryAndCrossRefDao,
    private val sportEventDao: SportEventDao,
    private val sportEventDownloadDao: SportEventDownloadDao,
    private val sportEventRemoteKeyDao: SportEventRemoteKeyDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), SportEventRepo, PagingItemsRepo<SportEvent> {

    /**
     * Set by the factory right after construction, not through the constructor; reading it earlier
     * throws UninitializedPropertyAccessException. load(category.id) gives a category's local
     * paging source. Both the pager and the non-fetch branch of getSportEventsByCategory use it.
     */
    @Inject
    lateinit var sportEventPagingItemsByCategory: LoadPagingItemsByCategoryDaoHelper<SportEvent>

    /**
     * Also set after construction; load() gives the local source the favourites pager reads from.
     */
    @Inject
    lateinit var sportEventFavoritePagingItems: LoadFavoritePagingItemsDaoHelper<SportEvent>

    companion object {
        // The remote-key id of the favourites list, kept in the same key table that holds one row
        // per category id.
        private const val FAVORITES_KEY = "favorites"
    }

    /**
     * All categories, the stored ones and (with fetch) the server's; a category keeps the
     * enabled mark the user gave it.
     */
    suspend fun getCategories(fetch: Boolean): StatefulData<List<Category>> = withContext(dispatcherIO) {
        // mergeFunction keeps the server's list whenever it is non-null and falls back to the
        // cached one otherwise. typed() only narrows the result's type, so data may still be null.
        MergeLoader(
            mapper = mapper { response -> response.mapToCategory().orEmpty() },
            apiHelper = apiHelper { infoApi.getSportEventCategories(getAuthorizationToken(), getActiveProfileId()) },
            saveDaoHelper = saveDaoHelper { categories: List<Category> ->
                val stored = sportEventCategoryDao.getAll().map { it.category }
                // The stored categories are read before the clear below so their enabled marks can
                // be carried onto the server's list. Reading them afterwards would find nothing.
                val updated = categories.map { SportEventCategory(it) }.getSportEventWithOldIsEnabledState(stored)
                // Clearing and inserting inside one transaction replaces the table as a whole.
                // This also drops categories the server no longer lists.
                transactionManager.withTransaction {
                    sportEventCategoryDao.clear()
                    sportEventCategoryDao.insert(updated)
                }
            },
            loadDaoHelper = loadDaoHelper { sportEventCategoryDao.getAll().map { it.category } },
            mergeFunction = { server, cache -> server ?: cache },
            fetch = fetch
        ).load().typed()
    }

    /**
     * The categories the user keeps enabled.
     */
    suspend fun getSportEventCategoriesByMergeLoader(fetch: Boolean): StatefulData<List<Category>> =
        getCategories(fetch).let { StatefulData(it.state, it.data?.filter { category -> category.isEnabled }, it.error) }

    override suspend fun getCategoriesByMergeLoader(fetch: Boolean) = getSportEventCategoriesByMergeLoader(fetch)

    /**
     * Keeps the user's enabled marks of the categories.
     */
    suspend fun updateSportEventCategories(categories: List<Category>) = withContext(dispatcherIO) {
        // Inserts only the given categories, outside any transaction and without a server call.
        // Categories missing from the list are left as they are.
        sportEventCategoryDao.insert(categories.map { SportEventCategory(it) })
    }

    /**
     * Always fetches, and keeps genre categories whether or not they are enabled. State and error
     * pass through, and null data stays null.
     */
    override suspend fun getSportEventsGenres(): StatefulData<List<Category>> =
        getCategories(true).let { StatefulData(it.state, it.data?.filter { category -> category.isGenre }, it.error) }

    override fun getSportEventDownloadsFlow(): Flow<List<SportEventDownload>> =
        sportEventDownloadDao.getAllSportEventsFlow()

    /**
     * The event as a download entry: from the server with fetch (with its stored download state),
     * else from the stored downloads.
     */
    override suspend fun getSportEventDownloadById(id: String, fetch: Boolean): StatefulData<SportEventDownload> =
        withContext(dispatcherIO) {
            // With fetch, the server's event is copied field by field into a SportEventDownload.
            // Its download fields are then applied from the stored download row with the same id.
            // Unlike getSportEventById, this branch does not write the event to sportEventDao.
            if (fetch) {
                loadSportEventById(id).let { result ->
                    StatefulData(result.state, result.data?.let { event ->
                        SportEventDownload(
                            event.id, event.title, event.date, event.duration, event.progress, event.isFavorite,
                            event.category
                        ).also { it.applyDownloadable(sportEventDownloadDao.get(id)) }
                    }, result.error)
                }
            } else {
                // Without fetch, a missing download row gives EmptyDatabaseError.
                sportEventDownloadDao.get(id).toCachedData()
            }
        }

    /**
     * Changes and returns the same SportEventDownload that was passed in. The link becomes
     * mediaUrl and mediaType is derived from it; nothing is stored.
     */
    override suspend fun getSportEventDownloadMedia(sportEvent: SportEventDownload): StatefulData<SportEventDownload> =
        withContext(dispatcherIO) {
            playApi.getSportEventLink(getAuthorizationToken(), getActiveProfileId(), sportEvent.id).mapData { response ->
                sportEvent.apply {
                    mediaUrl = response.link
                    mediaType = mapMediaType(response.link)
                }
            }
        }

    /**
     * Works like the download variant, for a plain SportEvent; the caller's object is changed in
     * place.
     */
    override suspend fun getSportEventMedia(sportEvent: SportEvent): StatefulData<SportEvent> = withContext(dispatcherIO) {
        playApi.getSportEventLink(getAuthorizationToken(), getActiveProfileId(), sportEvent.id).mapData { response ->
            sportEvent.apply {
                mediaUrl = response.link
                mediaType = mapMediaType(response.link)
            }
        }
    }

    /**
     * Reads only the cache; an absent row gives EmptyDatabaseError instead of null data.
     */
    override suspend fun getLocalSportEventById(id: String): StatefulData<SportEvent> = withContext(dispatcherIO) {
        sportEventDao.get(id).toCachedData()
    }

    /**
     * The event from the server, kept in the cache.
     */
    override suspend fun getSportEventById(id: String): StatefulData<SportEvent> = withContext(dispatcherIO) {
        // Only a non-null event is inserted, so a failed or empty lookup leaves the cache as it
        // was.
        loadSportEventById(id).also { result -> result.data?.let { sportEventDao.insert(it) } }
    }

    /**
     * Each item is matched to a stored category by comparing the category's id with the item's
     * categoryId as a string, so categoryId 7 matches id "7". With no match, null is passed to
     * mapSportEvent. firstNotNullOfOrNull keeps the first item that maps to an event and gives
     * null data when none does.
     */
    private suspend fun loadSportEventById(id: String): StatefulData<SportEvent> {
        val categories = sportEventCategoryDao.getAll().map { it.category }
        return infoApi.getSportEventsByIds(getAuthorizationToken(), getActiveProfileId(), id)
            .mapData { response ->
                response.data?.firstNotNullOfOrNull { item ->
                    item.mapSportEvent(categories.firstOrNull { it.id == item.categoryId?.toString() })
                }
            }.typed()
    }

    /**
     * One range of a category's events: from the server (kept in the cache) with fetch, else from
     * the cache.
     */
    suspend fun getSportEventsByCategory(
        category: Category,
        offset: Int,
        limit: Int,
        fetch: Boolean,
    ): StatefulData<List<SportEvent>> = withContext(dispatcherIO) {
        // The fetched range is saved with refresh only for offset 0. A request at offset 0 with
        // limit 20 clears the category's links and stores up to 20 new ones, while one at offset
        // 20 appends.
        if (fetch) {
            loadCategoryRange(category, offset, limit).also { result ->
                result.data?.let { saveCategoryItems(category, it, offset == 0) }
            }
        } else {
            // Without fetch, the range is read from the category's local paging source through
            // loadRange, which loads a refresh keyed by the offset.
            sportEventPagingItemsByCategory.load(category.id).loadRange(offset, limit)
        }
    }

    /**
     * Each category keeps its own next key under its id. The mediator's request and save reuse
     * loadCategoryRange and saveCategoryItems, so a save with refresh clears that category's links
     * just as offset 0 does in getSportEventsByCategory. The last lambda supplies the local source
     * the pages are read from.
     */
    override fun getPagingItemsByCategory(
        category: Category,
        pageSize: Int,
        sortType: SortType,
        queryApi: String,
    ): Flow<PagingData<SportEvent>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { sportEventRemoteKeyDao.get(category.id)?.nextKey },
            saveNextKey = { sportEventRemoteKeyDao.insert(SportEventRemoteKey(category.id, it)) },
            request = { offset, limit -> loadCategoryRange(category, offset, limit) },
            save = { items, refresh -> saveCategoryItems(category, items, refresh) },
        )
    ) { sportEventPagingItemsByCategory.load(category.id) }

    /**
     * Favourites page under FAVORITES_KEY. Each request reads the stored categories again to
     * attach them, and every mapped event is marked as favourite. On refresh, all stored
     * favourites lose the mark before the new page is inserted, so an event the server no longer
     * lists stops counting as a favourite.
     */
    override fun getFavoritePagingItems(pageSize: Int, order: SortOrders, sortType: SortType): Flow<PagingData<SportEvent>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { sportEventRemoteKeyDao.get(FAVORITES_KEY)?.nextKey },
            saveNextKey = { sportEventRemoteKeyDao.insert(SportEventRemoteKey(FAVORITES_KEY, it)) },
            request = { offset, limit ->
                val categories = sportEventCategoryDao.getAll().map { it.category }
                favoriteApi.getFavoriteSportEvents(getAuthorizationToken(), getActiveProfileId(), offset, limit, orderToQuery(order), sortTypeToQuery(sortType))
                    .mapData { response ->
                        response.data.orEmpty().mapNotNull { item ->
                            item.mapSportEvent(categories.firstOrNull { it.id == item.categoryId?.toString() })
                                ?.apply { isFavorite = true }
                        }
                    }
            },
            save = { items, refresh ->
                // A new first page replaces the stored favourites.
                if (refresh) sportEventDao.update(sportEventDao.getAll().filter { it.isFavorite }.onEach { it.isFavorite = false })
                sportEventDao.insert(items)
            },
        )
    ) { sportEventFavoritePagingItems.load() }

    /**
     * category.id is a string turned into an Int here, so a non-numeric id throws
     * NumberFormatException. Null data gives an empty list, and items that do not map are dropped.
     */
    private suspend fun loadCategoryRange(category: Category, offset: Int, limit: Int) =
        infoApi.getSportEventCategoryItemRange(
            getAuthorizationToken(), getActiveProfileId(), category.id.toInt(), offset, limit
        ).mapData { response -> response.data.orEmpty().mapNotNull { it.mapSportEvent(category) } }

    /**
     * The clear must come before the inserts; done after them, it would remove the links just
     * written. Only this category's links are cleared, and the event rows stay.
     */
    private suspend fun saveCategoryItems(category: Category, items: List<SportEvent>, refresh: Boolean) {
        if (refresh) sportEventCategoryDao.clearCrossReferences(category.id)
        sportAndEventCrossRefDao.insert(items)
        // Each saved event gets one link pairing category.id with its own id.
        sportAndEventCrossRefDao.insertCrossReference(items.map { SportEventAndSportEventCategoryCrossReference(category.id, it.id) })
    }
}
