package io.norvaza.core.datasource.mapper

/**
 * Where a show's history says the user stopped: the season and episode numbers, and whether that
 * episode looks watched.
 */
data class HistoryData(
    val season: Int,
    val episode: Int,
    val looksWatched: Boolean,
)
