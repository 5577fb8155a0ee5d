/*
 * Holds builders that turn blocks into the loader interfaces ApiHelper, LoadDaoHelper,
 * SaveDaoHelper and Mapper, and an extension that turns a network response into StatefulData.
 * mapData maps the body of a Success only; every other response keeps the error from
 * toStatefulData, or UnknownError when that result carries none.
 */
package io.norvaza.core.datasource.loaders

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.loaders.interfaces.LoadDaoHelper
import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.error.ResponseError
import io.norvaza.core.statelivedata.state.StatefulData

/**
 * The loaders' helpers for one call or one database access given as a block.
 */
fun <T : Any> apiHelper(request: suspend () -> NetworkResponse<T, ResponseError>): ApiHelper<T> =
    object : ApiHelper<T> {
        override suspend fun request(): NetworkResponse<T, ResponseError> = request()
    }

fun <T> loadDaoHelper(load: suspend () -> T): LoadDaoHelper<T> =
    object : LoadDaoHelper<T> {
        override suspend fun load(): T = load()
    }

fun <T> saveDaoHelper(save: suspend (T) -> Unit): SaveDaoHelper<T> =
    object : SaveDaoHelper<T> {
        override suspend fun save(data: T) = save(data)
    }

fun <RequestType, ResultType> mapper(map: (RequestType) -> ResultType): Mapper<RequestType, ResultType> =
    object : Mapper<RequestType, ResultType> {
        // The lambda parameter is named map, not fromRequestToResult, so this call reaches the
        // given lambda and not the member.
        override fun fromRequestToResult(data: RequestType): ResultType = map(data)
    }

/**
 * A server answer as the data [map] makes of its body, or as its error.
 */
inline fun <T : Any, R> NetworkResponse<T, ResponseError>.mapData(map: (T) -> R): StatefulData<R> =
    when (this) {
        is NetworkResponse.Success -> StatefulData.success(map(body))
        else -> StatefulData.error(toStatefulData().error ?: DataErrorType.UnknownError())
    }
