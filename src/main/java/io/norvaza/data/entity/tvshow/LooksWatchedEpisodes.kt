package io.norvaza.data.entity.tvshow

import java.io.Serializable

/**
 * The server's watch summary of a show: how many episodes it has and how many are fully
 * watched, and where the user stopped (season, episode, seconds).
 */
data class LooksWatchedEpisodes(
    val episodes: Int,
    val fullWatchedEpisodes: Int,
    val season: Int?,
    val episode: Int?,
    val seconds: Int?,
    val watched: Boolean?,
    val looksWatched: Boolean?,
) : Serializable
