/*
 * An ApiHelper that fetches every language through InfoApi, using the token given when it is
 * built.
 */
package io.norvaza.core.datasource.ws.helper

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.LanguageResponse

class LanguagesApiHelper(
    private val infoApi: InfoApi,
    private val token: String,
) : ApiHelper<LanguageResponse> {

    override suspend fun request(): NetworkResponse<LanguageResponse, ResponseError> =
        infoApi.getAllLanguages(token)
}
