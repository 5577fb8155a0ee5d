package io.norvaza.core.error

import com.google.gson.annotations.SerializedName

/**
 * The error body the service sends with a failed call. data is present only when the
 * subscription has expired (HTTP 402): the retailer's website where it can be renewed.
 */
data class ResponseError(
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: Data?,
) {
    data class Data(
        @SerializedName("retail_website")
        val retailWebsite: String?,
    )
}
