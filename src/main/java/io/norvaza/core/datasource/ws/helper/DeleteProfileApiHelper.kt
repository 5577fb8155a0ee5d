/*
 * An ApiHelper that deletes one profile, addressed by the profile id given when it is built, with
 * the stored token.
 */
package io.norvaza.core.datasource.ws.helper

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.error.ResponseError

class DeleteProfileApiHelper(
    private val profileApi: ProfileApi,
    private val token: String,
    private val profileId: Int,
) : ApiHelper<Unit> {

    override suspend fun request(): NetworkResponse<Unit, ResponseError> =
        profileApi.deleteProfile(token, profileId)
}
