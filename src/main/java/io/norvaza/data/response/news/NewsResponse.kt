/*
 * Describes the news list that Gson builds from JSON, with snake_case keys mapped to camelCase
 * properties. Every field is nullable, so an absent key leaves null instead of failing. Callers
 * can use checkIsNull on each item to drop incomplete entries.
 */
package io.norvaza.data.response.news

import com.google.gson.annotations.SerializedName

data class NewsResponse(
    @SerializedName("data")
    val data: List<NewsResponseItem>?
) {
    data class NewsResponseItem(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("date_from")
        val dateFrom: String?,
        @SerializedName("date_to")
        val dateTo: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("payload")
        val payload: NewsPayloadResponse?,
    ) {
        // True when any required field is missing; imageUrl and payload are optional.
        fun checkIsNull() = id == null
                || title == null
                || text == null
                || dateFrom == null
                || dateTo == null
                || type == null

        /**
         * Holds the optional nested payload object. Only its qr_code_payload_url key is read, into
         * qrCodeUrl.
         */
        data class NewsPayloadResponse(
            @SerializedName("qr_code_payload_url")
            val qrCodeUrl: String?,
        )
    }
}
