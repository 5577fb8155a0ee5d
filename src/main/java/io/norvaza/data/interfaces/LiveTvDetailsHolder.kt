package io.norvaza.data.interfaces

import java.util.Date

/**
 * A channel with the program that is on now.
 */
interface LiveTvDetailsHolder {
    val title: String
    val imageUrl: String?

    fun getSubtitle(): String?
    fun getStartTime(): Date?
    fun getEndTime(): Date?
}
