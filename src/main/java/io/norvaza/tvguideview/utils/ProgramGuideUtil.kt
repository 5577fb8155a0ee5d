package io.norvaza.tvguideview.utils

import io.norvaza.tvguideview.ProgramGuideSchedule
import java.util.concurrent.TimeUnit

/**
 * The guide's scale (pixels per hour, set once by the view) and its time arithmetic.
 */
object ProgramGuideUtil {

    private val HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1)

    private var widthPerHour = 0

    private var lastClickedSchedule: ProgramGuideSchedule? = null

    fun setWidthPerHour(widthPerHour: Int) {
        this.widthPerHour = widthPerHour
    }

    /**
     * The width in pixels of the time between the two instants, multiplied before dividing.
     */
    fun convertMillisToPixel(startMillis: Long, endMillis: Long): Int =
        ((endMillis - startMillis) * widthPerHour / HOUR_IN_MILLIS).toInt()

    /**
     * Rounds [timeMillis] down to a multiple of [unitMillis] since the epoch.
     */
    fun floorTime(timeMillis: Long, unitMillis: Long): Long = timeMillis - timeMillis % unitMillis

    fun setLastClickedSchedule(schedule: ProgramGuideSchedule) {
        lastClickedSchedule = schedule
    }
}
