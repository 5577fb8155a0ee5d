/*
 * Three watch states for a show; TvShow defaults to NOT_WATCHED.
 */
package io.norvaza.data.entity.tvshow

enum class WatchedStatus {
    WATCHED,
    UNWATCHED_EPISODES,
    NOT_WATCHED,
}
