/*
 * Exposes the last watched episode, or null when none is known.
 */
package io.norvaza.data.entity.tvshow

interface LastWatched {
    val lastWatchedEpisode: LastWatchedEpisode?
}
