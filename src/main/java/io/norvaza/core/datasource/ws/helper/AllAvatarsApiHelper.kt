/*
 * Wraps the avatar request as an ApiHelper. A loader runs it through request(), using the token
 * fixed when the helper is built.
 */
package io.norvaza.core.datasource.ws.helper

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.base.ItemListResponse

class AllAvatarsApiHelper(
    private val profileApi: ProfileApi,
    private val token: String,
) : ApiHelper<ItemListResponse<String>> {

    override suspend fun request(): NetworkResponse<ItemListResponse<String>, ResponseError> =
        profileApi.getAvatars(token)
}
