/*
 * Holds one live TV program's display data and derives its remaining time and progress from the
 * device clock. Both derived values are computed once at construction, so they stay fixed until a
 * new instance is made.
 */
package io.norvaza.data

import io.norvaza.data.interfaces.ProgramInfoUiHolder
import java.util.Calendar
import java.util.Date

data class ProgramUi(
    override val id: String,
    override val liveTvTitle: String,
    override val imageUrl: String?,
    override val programTitle: String?,
    override val programDescription: String?,
    override val startTime: Date?,
    override val stopTime: Date?,
    override val isLive: Boolean,
    val reminderId: String?,
    var expanded: Boolean = false
) : ProgramInfoUiHolder {

    override val isReminder: Boolean
        get() = reminderId != null

    /**
     * Milliseconds until stopTime, clamped at zero: stopping at 10:30 with the clock at 10:00
     * gives 1,800,000, and a missing stopTime gives 0.
     */
    val leftTime = calculateLeftTime()
    private fun calculateLeftTime() = stopTime?.let { stopTime ->
        val diff = stopTime.time - Calendar.getInstance().time.time
        return@let if (diff >= 0) diff else 0L
    } ?: 0L

    /**
     * Reads the clock anew on every access, so the checks below can see slightly different
     * instants.
     */
    private val currentTimeInMilliseconds: Long
        get() = Calendar.getInstance().time.time

    val leftTimeInPercent = calculateLeftTimeInPercent()

    // Share of the program's duration already elapsed, in percent
    private fun calculateLeftTimeInPercent(): Float {
        if (startTime == null || stopTime == null)
            return 0f
        if (currentTimeInMilliseconds > stopTime.time || currentTimeInMilliseconds < startTime.time)
            return 0f
        // For a 10:00 to 11:00 program read at 10:15 this is 900,000 / 3,600,000 * 100 = 25.
        return (currentTimeInMilliseconds - startTime.time).toFloat() / (stopTime.time - startTime.time) * 100
    }

    companion object {
        const val DEFAULT_IMAGE = "https://media.streaming.example/live_tv_default_logo.png"
        const val DEFAULT_DESCRIPTION = "No Info"
        const val DEFAULT_DESCRIPTION_EMPTY = ""
    }
}
