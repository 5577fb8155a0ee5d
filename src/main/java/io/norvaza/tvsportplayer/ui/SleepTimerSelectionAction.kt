/*
 * Turns a sleep timer dialog selection into a player view model call: cancel, a timer that lasts
 * until the event ends, or one of the preset times.
 */
package io.norvaza.tvsportplayer.ui

import java.util.concurrent.TimeUnit

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.Time

internal class SleepTimerSelectionAction(
    private val fragment: SportVLCPlayerFragment,
    private val timerOptions: List<Time>
) : Function1<Int, Unit> {
    // -2 cancels the timer, -1 sleeps at the end of the event, otherwise an index into timerOptions
    override fun invoke(p1: Int) {
        when (p1) {
            -2 -> {
                fragment.playerViewModel.cancelTimer()
            }

            -1 -> {
                val sportEvent = fragment.mediaViewModel.lastSportEvent
                val duration = sportEvent?.duration ?: 0L
                val time = sportEvent?.progress ?: 0L

                // Remaining time is duration minus progress. For example, 5,400,000 ms minus
                // 1,800,000 ms leaves 3,600,000 ms, which is 60 minutes. With no last event, both
                // values are 0.
                val minutesLeft = TimeUtils.millsToMins(duration - time)
                val timeLeft = Time(minutesLeft, TimeUnit.MINUTES)

                fragment.playerViewModel.setTimer(timeLeft, true)
            }

            else -> {
                // Any other index must fall within timerOptions, or the list access throws.
                fragment.playerViewModel.setTimer(timerOptions[p1], false)
            }
        }
    }
}
