/*
 * Derives playback progress in milliseconds from history responses and turns TV show history data
 * into HistoryData.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.response.history.TvShowHistoryItem
import io.norvaza.data.response.history.HistoryData as ResponseHistoryData

/**
 * Stored seconds win and are converted to milliseconds. If there are no seconds, a non-null
 * watched value returns the full duration, and otherwise the result is 0. Example: seconds null,
 * watched set, duration 5000 gives 5000.
 */
fun ResponseHistoryData?.getProgress(duration: Long): Long =
    this?.seconds?.let {
        TimeUtils.secondToMills(it)
    } ?: if (this?.watched != null) {
        duration
    } else {
        0L
    }

/**
 * Follows the same rules as the function above, for TV show history items.
 */
fun TvShowHistoryItem.Data?.getProgress(duration: Long): Long =
    this?.seconds?.let {
        TimeUtils.secondToMills(it)
    } ?: if (this?.watched != null) {
        duration
    } else {
        0L
    }


fun TvShowHistoryItem.Data.map(): HistoryData? {
    val season = season
    val episode = episode
    val looksWatched = looksWatched
    // Returns null unless season, episode and looksWatched are all present. The local copies allow
    // smart casts.
    return if(season != null && episode != null && looksWatched != null) {
        HistoryData(season,episode, looksWatched)
    } else {
        null
    }
}
