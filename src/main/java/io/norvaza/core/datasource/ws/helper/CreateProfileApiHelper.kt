/*
 * An ApiHelper that creates a profile from the values given when it is built. It turns the profile
 * type into its type text and the birth date into a yyyy-MM-dd string.
 */
package io.norvaza.core.datasource.ws.helper

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.error.ResponseError
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.response.profile.ProfileResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateProfileApiHelper(
    private val profileApi: ProfileApi,
    private val token: String,
    private val name: String,
    private val avatar: String,
    private val type: Profile.ProfileType,
    private val dateOfBirth: Date?,
) : ApiHelper<ProfileResponse> {

    /**
     * A null birth date stays null, and Retrofit leaves a null form field out. Otherwise, 5 March
     * 2010 becomes "2010-03-05". Locale.US keeps the digits ASCII on every device.
     */
    override suspend fun request(): NetworkResponse<ProfileResponse, ResponseError> =
        profileApi.createProfile(
            token,
            name,
            avatar,
            type.type,
            dateOfBirth?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
        )
}
