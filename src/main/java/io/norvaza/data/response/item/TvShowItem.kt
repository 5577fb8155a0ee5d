/*
 * A show as Gson reads it, with optional seasons nested as Season and Episode. Each episode
 * carries its own HistoryData, while the show's history is a TvShowHistoryItem with episode counts
 * and where the user stopped. seasonsCount is its own key and is not derived from seasons.
 */
package io.norvaza.data.response.item

import com.google.gson.annotations.SerializedName
import io.norvaza.data.response.history.HistoryData
import io.norvaza.data.response.history.TvShowHistoryItem

/**
 * seasons is sent by the full (V2) call only. Durations are in seconds.
 */
data class TvShowItem(
    val id: String?,
    val title: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("banner_url")
    val bannerUrl: String?,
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
    @SerializedName("seasons_count")
    val seasonsCount: Int?,
    val seasons: List<Season>?,
    val history: TvShowHistoryItem?,
) {
    /**
     * A season's number and episodes; both may be null, so check them before use.
     */
    data class Season(
        val number: Int?,
        val episodes: List<Episode>?,
    )

    /**
     * Keyed by the string id, with episode as a separate Int number; date stays unparsed text, and
     * history is this episode's own HistoryData.
     */
    data class Episode(
        val id: String?,
        val title: String?,
        val description: String?,
        val episode: Int?,
        val duration: Long?,
        val date: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        val history: HistoryData?,
    )
}
