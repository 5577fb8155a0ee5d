package io.norvaza.data.entity.tvshow

import java.io.Serializable

/**
 * Zero-based position of an episode: the season's index in the show and the episode's index in
 * the season (not their numbers).
 */
data class Coordinates(
    val season: Int,
    val episode: Int,
) : Serializable
