/*
 * An ApiHelper that rebuilds the profile's settings as the ProfileSettings type and PUTs it as the
 * request body. Fields that may be null pass through unchanged, while the two flags fall back to
 * false.
 */
package io.norvaza.core.datasource.ws.helper

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.error.ResponseError
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.response.profile.ProfileResponse

/**
 * Sends the profile's settings; a profile without settings sends them empty.
 */
class UpdateProfileSettingsApiHelper(
    private val profileApi: ProfileApi,
    private val token: String,
    private val profile: Profile,
) : ApiHelper<Unit> {

    override suspend fun request(): NetworkResponse<Unit, ResponseError> {
        // settings is read once, so a missing settings object turns each field below into null or
        // false instead of failing.
        val settings = profile.settings
        // When settings is null, the body has a null default language and null lists, and both
        // flags are false.
        return profileApi.updateProfileSettings(
            token,
            profile.id,
            ProfileResponse.Data.ProfileSettings(
                defaultAudioLanguage = settings?.defaultAudioLanguage,
                enabledAudioLanguages = settings?.enabledAudioLanguages,
                sportEventCategories = settings?.sportEventCategories,
                liveTvCategories = settings?.liveTvCategories,
                vodCategories = settings?.vodCategories,
                isUseAudioFilter = settings?.isUseAudioFilter ?: false,
                isAutoStartLiveTv = settings?.isAutoStartLiveTv ?: false,
            )
        )
    }
}
