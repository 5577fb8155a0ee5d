package io.norvaza.data.response

import com.google.gson.annotations.SerializedName
import io.norvaza.data.entity.BrandingInfo

/**
 * A login's answer: the token that authorizes the next calls ("<token_type> <access_token>") and
 * the service's brand.
 */
data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    val branding: BrandingInfo?,
)
