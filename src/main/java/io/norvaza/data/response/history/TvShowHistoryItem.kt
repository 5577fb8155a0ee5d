package io.norvaza.data.response.history

import com.google.gson.annotations.SerializedName

/**
 * A show's watch history: its episode counts and where the user stopped.
 */
data class TvShowHistoryItem(
    val episodes: Int?,
    @SerializedName("full_watched_episodes")
    val fullWatchedEpisodes: Int?,
    val data: Data?,
) {
    data class Data(
        val season: Int?,
        val episode: Int?,
        val seconds: Int?,
        val watched: Boolean?,
        @SerializedName("looks_watched")
        val looksWatched: Boolean?,
    )
}
