package io.norvaza.core.datasource.loaders.smart

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.loaders.interfaces.LoadDaoHelper
import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper
import io.norvaza.core.datasource.loaders.toStatefulData
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import kotlinx.coroutines.CancellationException

/**
 * Asks the server and maps its answer; [onSuccess] gets the mapped data before it is returned
 * (e.g. to keep it in the cache). A failed call gives its error and no data.
 */
suspend fun <RequestType : Any, ResultType> loadFromServer(
    apiHelper: ApiHelper<RequestType>,
    mapper: Mapper<RequestType, ResultType>,
    onSuccess: suspend (ResultType) -> Unit = {}
): StatefulData<ResultType> =
    when (val response = apiHelper.request()) {
        is NetworkResponse.Success -> {
            val data = mapper.fromRequestToResult(response.body)
            onSuccess(data)
            StatefulData.success(data)
        }
        else -> StatefulData.error(response.toStatefulData().error ?: DataErrorType.UnknownError())
    }

/**
 * Reads the cache; a read that fails gives a DatabaseError.
 */
suspend fun <T> loadFromCache(loadDaoHelper: LoadDaoHelper<T>): StatefulData<T> =
    try {
        StatefulData.success(loadDaoHelper.load())
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        StatefulData.error(DataErrorType.DatabaseError(exception))
    }

/**
 * Keeps what the server gave in the cache.
 */
suspend fun <T> saveFromServerDatabase(saveDaoHelper: SaveDaoHelper<T>, data: T) {
    saveDaoHelper.save(data)
}
