package io.norvaza.data.entity.tvshow

import java.io.Serializable

/**
 * The last episode watched: its season, the season's episode count and its episode number.
 */
data class LastWatchedEpisode(
    val season: Int,
    val episodes: Int,
    val lastEpisode: Int,
) : Serializable
