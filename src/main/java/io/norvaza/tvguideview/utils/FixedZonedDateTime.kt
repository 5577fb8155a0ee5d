package io.norvaza.tvguideview.utils

import org.threeten.bp.ZonedDateTime

/**
 * The guide's clock: the current date and time in the device's zone.
 */
object FixedZonedDateTime {
    fun now(): ZonedDateTime = ZonedDateTime.now()
}
