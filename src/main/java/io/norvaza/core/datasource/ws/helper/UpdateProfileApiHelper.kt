/*
 * An ApiHelper that sends a profile's name and avatar URL, addressing the profile by its id in the
 * path.
 */
package io.norvaza.core.datasource.ws.helper

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.error.ResponseError
import io.norvaza.data.entity.user.Profile

class UpdateProfileApiHelper(
    private val profileApi: ProfileApi,
    private val token: String,
    private val profile: Profile,
) : ApiHelper<Unit> {

    /**
     * Only the id, name and avatarUrl are read from the Profile. Its settings go through
     * UpdateProfileSettingsApiHelper.
     */
    override suspend fun request(): NetworkResponse<Unit, ResponseError> =
        profileApi.updateProfile(token, profile.id, profile.name, profile.avatarUrl)
}
