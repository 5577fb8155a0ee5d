package io.norvaza.core.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow

/**
 * A page that could not be loaded from the server, with the reason.
 */
class PagingLoadException(val error: DataErrorType?) : Exception(error?.toString())

/**
 * Pages a list that the server serves by offset and limit into the local database, which the
 * paging source reads: the first load starts again at offset 0 (and [save] is told to replace
 * what it kept), each next one at the offset kept in the list's remote key. A page shorter than
 * asked for is the last one.
 */
@OptIn(ExperimentalPagingApi::class)
class ItemRemoteMediator<T : Any>(
    private val transactionManager: ITransactionManager,
    private val loadNextKey: suspend () -> Int?,
    private val saveNextKey: suspend (Int?) -> Unit,
    private val request: suspend (offset: Int, limit: Int) -> StatefulData<List<T>>,
    private val save: suspend (items: List<T>, refresh: Boolean) -> Unit,
) : RemoteMediator<Int, T>() {

    /** Runs once a page is saved. */
    internal var onSaved: () -> Unit = {}

    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> loadNextKey() ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        val limit = if (loadType == LoadType.REFRESH) state.config.initialLoadSize else state.config.pageSize
        val result = request(offset, limit)
        val items = result.data ?: return MediatorResult.Error(PagingLoadException(result.error))
        val nextKey = if (items.size < limit) null else offset + items.size
        transactionManager.withTransaction {
            save(items, loadType == LoadType.REFRESH)
            saveNextKey(nextKey)
        }
        onSaved()
        return MediatorResult.Success(endOfPaginationReached = nextKey == null)
    }
}

/**
 * The paged items of [source]; with a [mediator] they are loaded from the server into the
 * database as the list scrolls, without one only what is stored is shown.
 */
@OptIn(ExperimentalPagingApi::class)
fun <T : Any> itemPager(
    pageSize: Int,
    mediator: ItemRemoteMediator<T>?,
    source: () -> PagingSource<Int, T>,
): Flow<PagingData<T>> {
    // Room watches a new source's tables only once its first load has begun, so a page saved in
    // between would go unseen: the source in use is invalidated after each save.
    val current = AtomicReference<PagingSource<Int, T>>()
    mediator?.onSaved = { current.get()?.invalidate() }
    return Pager(
        config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize, enablePlaceholders = false),
        remoteMediator = mediator,
        pagingSourceFactory = { source().also(current::set) }
    ).flow
}
