package io.norvaza.core.datasource.repository

import androidx.paging.PagingSource
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData

/**
 * A loader's result with its data typed as present; the data itself may still be null.
 */
internal fun <T> StatefulData<T?>.typed(): StatefulData<T> = StatefulData(state, data, error)

/**
 * One range of what a stored paging source holds, by offset.
 */
internal suspend fun <T : Any> PagingSource<Int, T>.loadRange(offset: Int, limit: Int): StatefulData<List<T>> =
    when (val result = load(PagingSource.LoadParams.Refresh(offset, limit, false))) {
        is PagingSource.LoadResult.Page -> StatefulData.success(result.data)
        is PagingSource.LoadResult.Error -> StatefulData.error(DataErrorType.DatabaseError(result.throwable))
        is PagingSource.LoadResult.Invalid -> StatefulData.error(DataErrorType.DatabaseError())
    }

/**
 * The first item of a stored lookup, or an EmptyDatabaseError when nothing is stored.
 */
internal fun <T> T?.toCachedData(): StatefulData<T> =
    this?.let { StatefulData.success(it) } ?: StatefulData.error(DataErrorType.EmptyDatabaseError)
