/*
 * Extends the media3 time bar so that it remembers the last position and duration it was given and
 * can report a seek speed-up factor. It skips buffered-position updates equal to the current
 * position. Callers bump a click counter with increaseClampedClicks, which recomputes the public
 * boost from the count and the stored duration, and clear the counter with resetClampedClicks.
 */
package io.norvaza.tvcoreplayer.widget

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CustomTimeBar(context: Context, attrs: AttributeSet?) :
    DefaultTimeBar(context, attrs) {

    private var _position = 0L
    private var _duration = 0L

    private var clampedClicks: Long = 0L
    var boost: Long = 1L
        private set

    override fun setBufferedPosition(bufferedPosition: Long) {
        // If the buffered value equals the last stored position, the bar keeps showing its
        // previous buffered value.
        if (bufferedPosition != _position) {
            super.setBufferedPosition(bufferedPosition)
        }
    }

    override fun setPosition(position: Long) {
        _position = position
        super.setPosition(position)
    }

    override fun setDuration(duration: Long) {
        _duration = duration
        super.setDuration(duration)
    }

    fun resetClampedClicks() {
        clampedClicks = 0L
    }

    fun increaseClampedClicks() {
        clampedClicks++
        boost = boostChecker(clampedClicks)
    }

    /**
     * Branches are checked top-down. For example, 31 clicks with a 2.5-hour duration give 8, 31
     * clicks with a 1-hour duration fall through to 4, and 22 clicks give 2.
     */
    private fun boostChecker(clicks: Long): Long = when {
        clicks > 35 && _duration.toDuration(DurationUnit.MILLISECONDS) > 3.toDuration(DurationUnit.HOURS) -> 12L
        clicks > 30 && _duration.toDuration(DurationUnit.MILLISECONDS) > 2.toDuration(DurationUnit.HOURS) -> 8L
        clicks > 25 -> 4L
        clicks > 23 -> 3L
        clicks > 21 -> 2L
        else -> 1L
    }
}
