/*
 * Exposes the server's watch summary, or null when it is absent.
 */
package io.norvaza.data.entity.tvshow

interface LooksWatched {
    val looksWatchedEpisodes: LooksWatchedEpisodes?
}
