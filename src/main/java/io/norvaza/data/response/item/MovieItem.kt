package io.norvaza.data.response.item

import com.google.gson.annotations.SerializedName
import io.norvaza.data.response.history.HistoryData

/**
 * Duration is in seconds.
 */
data class MovieItem(
    val id: String?,
    val title: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("banner_url")
    val bannerUrl: String?,
    val duration: Long?,
    val description: String?,
    val year: Int?,
    @SerializedName("imdb_rating")
    val imdbRating: Float?,
    @SerializedName("imdb_votes")
    val imdbVotes: Int?,
    val creator: String?,
    val writer: String?,
    val cast: String?,
    val audio: List<String>?,
    val director: String?,
    val genres: String?,
    @SerializedName("trailer_url")
    val trailerUrl: String?,
    val favorite: Boolean?,
    @SerializedName("user_rating")
    val userRating: Int?,
    @SerializedName("age_rating")
    val ageRating: String?,
    val history: HistoryData?,
)
