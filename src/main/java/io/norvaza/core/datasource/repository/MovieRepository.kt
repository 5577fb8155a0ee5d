/*
 * Loads movie data from the server APIs, writes it into the local database through the DAOs, and
 * reads it back from there. Categories go through a MergeLoader. The enabled view and the genre
 * view are filters over that same result. Category and favourite lists page through itemPager with
 * an ItemRemoteMediator, whose next offset is kept in MovieRemoteKeyDao under the category id or
 * the favourites key. Direct category fetches and mediator pages share loadCategoryRange and
 * saveCategoryItems, so both write the same cross-reference rows.
 */
package io.norvaza.core.datasource.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.MovieAndCrossRefDao
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao
import io.norvaza.core.datasource.db.dao.remotekey.MovieRemoteKeyDao
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.datasource.loaders.apiHelper
import io.norvaza.core.datasource.loaders.loadDaoHelper
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.loaders.mapper
import io.norvaza.core.datasource.loaders.saveDaoHelper
import io.norvaza.core.datasource.loaders.smart.MergeLoader
import io.norvaza.core.datasource.mapper.mapMediaType
import io.norvaza.core.datasource.mapper.mapMovie
import io.norvaza.core.datasource.mapper.mapToCategory
import io.norvaza.core.datasource.repository.interfaces.MovieRepo
import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.FavoriteApi
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.PlayApi
import io.norvaza.core.datasource.ws.api.SubtitlesApi
import io.norvaza.core.paging.ItemRemoteMediator
import io.norvaza.core.paging.itemPager
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.getMovieWithOldIsEnabledState
import io.norvaza.core.utils.orderToQuery
import io.norvaza.core.utils.sortTypeToQuery
import io.norvaza.data.entity.category.MovieCategory
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.crossref.category.MovieAndMovieCategoryCrossReference
import io.norvaza.data.entity.download.movie.MovieDownload
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.remotekey.MovieRemoteKey
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Movies: their categories, the movies of a category page by page, favourites, details, media
 * and subtitles. What the server gives is kept in the local database.
 */
@OptIn(ExperimentalPagingApi::class)
@Singleton
class MovieRepository @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val infoApi: InfoApi,
    private val playApi: PlayApi,
    private val subtitlesApi: SubtitlesApi,
    private val movieAndCrossRefDao: MovieAndCrossRefDao,
    private val movieCategoryDao: MovieCategoryAndCrossRefDao,
    private val movieDao: MovieDao,
    private val movieDownloadDao: MovieDownloadDao,
    private val movieRemoteKeyDao: MovieRemoteKeyDao,
    private val transactionManager: ITransactionManager,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), MovieRepo, PagingItemsRepo<Movie> {

    /**
     * Set by MovieRepository_MembersInjector after construction, not by the constructor. Reading
     * it before injection throws UninitializedPropertyAccessException. It is the cached source for
     * category items, both in getMoviesByCategory without fetch and in the category pager.
     */
    @Inject
    lateinit var moviePagingItemsByCategory: LoadPagingItemsByCategoryDaoHelper<Movie>

    /**
     * Injected the same way. It gives the favourites pager its local source.
     */
    @Inject
    lateinit var movieFavoritePagingItems: LoadFavoritePagingItemsDaoHelper<Movie>

    companion object {
        // Remote-key id for the favourites pager. It sits in the same MovieRemoteKey table as the
        // category ids that the category pager uses.
        private const val FAVORITES_KEY = "favorites"
    }

    /**
     * All categories, the stored ones and (with fetch) the server's; a category keeps the
     * enabled mark the user gave it.
     */
    suspend fun getCategories(fetch: Boolean): StatefulData<List<Category>> = withContext(dispatcherIO) {
        // mergeFunction takes the server list whenever it is non-null and the stored list
        // otherwise. Because the mapper turns a missing category list into an empty one, an empty
        // server list wins over the cache.
        MergeLoader(
            mapper = mapper { response -> response.mapToCategory().orEmpty() },
            apiHelper = apiHelper { infoApi.getMovieCategories(getAuthorizationToken(), getActiveProfileId()) },
            saveDaoHelper = saveDaoHelper { categories: List<Category> ->
                val stored = movieCategoryDao.getAll().map { it.category }
                // The stored categories are read before the table is cleared below. They carry the
                // old enabled marks, which would otherwise be lost.
                val updated = categories.map { MovieCategory(it) }.getMovieWithOldIsEnabledState(stored)
                // Clear and insert run in one withTransaction block, so the whole table is
                // replaced. A category missing from the server list is gone from the store
                // afterwards.
                transactionManager.withTransaction {
                    movieCategoryDao.clear()
                    movieCategoryDao.insert(updated)
                }
            },
            loadDaoHelper = loadDaoHelper { movieCategoryDao.getAll().map { it.category } },
            mergeFunction = { server, cache -> server ?: cache },
            fetch = fetch
        ).load().typed()
    }

    /**
     * The categories the user keeps enabled.
     */
    suspend fun getMovieCategoriesByMergeLoader(fetch: Boolean): StatefulData<List<Category>> =
        getCategories(fetch).let { StatefulData(it.state, it.data?.filter { category -> category.isEnabled }, it.error) }

    /**
     * Interface entry point; it returns only the enabled categories, by way of
     * getMovieCategoriesByMergeLoader.
     */
    override suspend fun getCategoriesByMergeLoader(fetch: Boolean) = getMovieCategoriesByMergeLoader(fetch)

    /**
     * Keeps the user's enabled marks of the categories.
     */
    suspend fun updateMovieCategories(categories: List<Category>) = withContext(dispatcherIO) {
        // Writes only the given categories. Unlike the save in getCategories, the table is not
        // cleared first, so categories left out of the list keep their stored rows.
        movieCategoryDao.insert(categories.map { MovieCategory(it) })
    }

    /**
     * Always fetches (fetch = true) and keeps the categories marked isGenre, whether enabled or
     * not. State and error pass through unchanged, and null data stays null.
     */
    override suspend fun getMoviesGenres(): StatefulData<List<Category>> =
        getCategories(true).let { StatefulData(it.state, it.data?.filter { category -> category.isGenre }, it.error) }

    /**
     * Reads only the local database; no server call is made.
     */
    override suspend fun getLocalMovieById(id: String): StatefulData<Movie> = withContext(dispatcherIO) {
        movieDao.get(id).toCachedData()
    }

    /**
     * The movie from the server, kept in the cache.
     */
    suspend fun getMovieById(id: String): StatefulData<Movie> = withContext(dispatcherIO) {
        // Of the returned items, the first one that maps to a non-null Movie is taken. If none
        // maps, data is null and nothing is written.
        infoApi.getMoviesByIds(getAuthorizationToken(), getActiveProfileId(), id)
            .mapData { response -> response.data?.firstNotNullOfOrNull { it.mapMovie() } }
            .let { result ->
                result.data?.let { movieDao.insert(it) }
                // The result is handed on unchanged after the insert, so the caller still sees the
                // server's state and error.
                result
            }.typed()
    }

    /**
     * Sets mediaUrl and mediaType on the passed movie itself and returns that same instance; the
     * database copy is not updated. mediaType is derived from the link by mapMediaType.
     */
    override suspend fun getMovieMedia(movie: Movie): StatefulData<Movie> = withContext(dispatcherIO) {
        playApi.getMovieLink(getAuthorizationToken(), getActiveProfileId(), movie.id).mapData { response ->
            movie.apply {
                mediaUrl = response.link
                mediaType = mapMediaType(response.link)
            }
        }
    }

    /**
     * The subtitle list is set on the passed movie in place. A response with null data gives an
     * empty list.
     */
    override suspend fun getMovieSubtitles(movie: Movie): StatefulData<Movie> = withContext(dispatcherIO) {
        subtitlesApi.getMovieSubtitles(getAuthorizationToken(), getActiveProfileId(), movie.id).mapData { response ->
            movie.apply { subtitlesList = response.data.orEmpty() }
        }
    }

    override suspend fun getMovieDownloadSubtitles(movie: MovieDownload): StatefulData<MovieDownload> =
        withContext(dispatcherIO) {
            // Same endpoint and movie id as getMovieSubtitles, but the list is set on the download
            // object instead.
            subtitlesApi.getMovieSubtitles(getAuthorizationToken(), getActiveProfileId(), movie.id).mapData { response ->
                movie.apply { subtitlesList = response.data.orEmpty() }
            }
        }

    /**
     * One range of a category's movies: from the server (kept in the cache) with fetch, else from
     * the cache.
     */
    suspend fun getMoviesByCategory(
        category: Category,
        offset: Int,
        limit: Int,
        fetch: Boolean,
        queryApi: String,
    ): StatefulData<List<Movie>> = withContext(dispatcherIO) {
        // Offset 0 counts as a refresh. For offset 0 and limit 20, the category's old cross
        // references are dropped before the 20 new items are saved; offset 20 only adds to them.
        // The cache is written only when the result carries data.
        if (fetch) {
            loadCategoryRange(category, offset, limit, queryApi).also { result ->
                result.data?.let { saveCategoryItems(category, it, offset == 0) }
            }
        } else {
            // Without fetch no server call is made, and the range is cut from the category's
            // cached items.
            moviePagingItemsByCategory.load(category.id).loadRange(offset, limit)
        }
    }

    /**
     * Each category keeps its own next key in MovieRemoteKeyDao under its id. Server pages use the
     * same request and save as getMoviesByCategory, and the trailing lambda gives the pager the
     * category's local source.
     */
    override fun getPagingItemsByCategory(
        category: Category,
        pageSize: Int,
        sortType: SortType,
        queryApi: String,
    ): Flow<PagingData<Movie>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { movieRemoteKeyDao.get(category.id)?.nextKey },
            saveNextKey = { movieRemoteKeyDao.insert(MovieRemoteKey(category.id, it)) },
            request = { offset, limit -> loadCategoryRange(category, offset, limit, queryApi) },
            save = { items, refresh -> saveCategoryItems(category, items, refresh) },
        )
    ) { moviePagingItemsByCategory.load(category.id) }

    /**
     * Order and sort type are turned into query strings for every page request. Each mapped movie
     * is marked isFavorite before it is stored.
     */
    override fun getFavoritePagingItems(pageSize: Int, order: SortOrders, sortType: SortType): Flow<PagingData<Movie>> = itemPager(
        pageSize,
        ItemRemoteMediator(
            transactionManager,
            loadNextKey = { movieRemoteKeyDao.get(FAVORITES_KEY)?.nextKey },
            saveNextKey = { movieRemoteKeyDao.insert(MovieRemoteKey(FAVORITES_KEY, it)) },
            request = { offset, limit ->
                favoriteApi.getFavoriteMovies(getAuthorizationToken(), getActiveProfileId(), offset, limit, orderToQuery(order), sortTypeToQuery(sortType))
                    .mapData { response -> response.data.orEmpty().mapNotNull { it.mapMovie()?.apply { isFavorite = true } } }
            },
            save = { items, refresh ->
                // A new first page replaces the stored favourites.
                if (refresh) movieDao.update(movieDao.getAll().filter { it.isFavorite }.onEach { it.isFavorite = false })
                movieDao.insert(items)
            },
        )
    ) { movieFavoritePagingItems.load() }

    /**
     * category.id must parse as an Int, since toInt() throws NumberFormatException otherwise.
     * Items that do not map to a Movie are dropped, and null data becomes an empty list.
     */
    private suspend fun loadCategoryRange(category: Category, offset: Int, limit: Int, queryApi: String) =
        infoApi.getMovieCategoryItemRange(
            getAuthorizationToken(), getActiveProfileId(), category.id.toInt(), offset, limit, queryApi
        ).mapData { response -> response.data.orEmpty().mapNotNull { it.mapMovie() } }

    /**
     * With refresh, the category's links are removed first, so movies that left the category drop
     * out of it. The movies are then stored, and last they are linked to the category by id.
     */
    private suspend fun saveCategoryItems(category: Category, items: List<Movie>, refresh: Boolean) {
        if (refresh) movieCategoryDao.clearCrossReferences(category.id)
        movieAndCrossRefDao.insert(items)
        movieAndCrossRefDao.insertCrossReference(items.map { MovieAndMovieCategoryCrossReference(category.id, it.id) })
    }
}
