package io.norvaza.core.datasource.loaders.smart

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.loaders.toStatefulData
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData

/**
 * Sends a change to the server. On success the changed item is given back as the data; the
 * server's answer itself is not read.
 */
class ServerUpdater<RequestType : Any>(
    private val apiHelper: ApiHelper<RequestType>
) {

    suspend fun <T> update(data: T): StatefulData<T> =
        when (val response = apiHelper.request()) {
            is NetworkResponse.Success -> StatefulData.success(data)
            else -> StatefulData.error(response.toStatefulData().error ?: DataErrorType.UnknownError())
        }
}
