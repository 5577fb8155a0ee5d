@file:Suppress("DEPRECATION")

package io.norvaza.core.paging.home

import androidx.paging.PositionalDataSource
import io.norvaza.core.statelivedata.state.StatefulData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A category's items by position for the older paged lists: each range is loaded in [scope] by
 * [load]; a range that fails to load is given as empty.
 */
abstract class AbsPositionalDataSource<T : Any>(
    private val scope: CoroutineScope
) : PositionalDataSource<T>() {

    protected abstract suspend fun load(offset: Int, limit: Int): StatefulData<List<T>>

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        scope.launch {
            val start = params.requestedStartPosition
            callback.onResult(load(start, params.requestedLoadSize).data.orEmpty(), start)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        scope.launch {
            callback.onResult(load(params.startPosition, params.loadSize).data.orEmpty())
        }
    }
}
