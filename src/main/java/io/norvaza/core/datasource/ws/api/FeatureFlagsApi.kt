/*
 * A single GET on the relative path feature_flags, resolved against the Retrofit base URL. The
 * token goes in a PRIVATE-TOKEN header instead of the app's authorization header, and the reply is
 * a list.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.features.FeatureFlagsResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The project's feature flags, read with its access token.
 */
interface FeatureFlagsApi {

    @GET("feature_flags")
    suspend fun getFeatureFlags(
        @Header("PRIVATE-TOKEN") token: String,
    ): NetworkResponse<List<FeatureFlagsResponse>, ResponseError>
}
