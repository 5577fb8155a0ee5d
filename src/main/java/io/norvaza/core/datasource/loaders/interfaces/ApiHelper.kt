package io.norvaza.core.datasource.loaders.interfaces

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.error.ResponseError

/**
 * One server call of a loader or an updater, with all it needs (API, token, ids) bound in.
 */
interface ApiHelper<RequestType : Any> {
    suspend fun request(): NetworkResponse<RequestType, ResponseError>
}
