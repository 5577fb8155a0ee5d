/*
 * One category as Gson reads it. Every field is nullable, so a missing key leaves null instead of
 * failing, and callers must check each value before use.
 */
package io.norvaza.data.response.categories

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    val id: Int?,
    val title: String?,
    val index: Int?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("is_genre")
    val isGenre: Boolean?,
    @SerializedName("has_items")
    val hasItems: Boolean?,
    @SerializedName("trial_access_type")
    val trialAccessType: Int?,
)
