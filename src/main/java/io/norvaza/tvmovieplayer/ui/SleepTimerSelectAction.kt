/*
 * Applies a choice from the sleep timer dialog to the player view model: a fixed option, a timer
 * for the rest of the movie, or cancellation.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.Time

import java.util.concurrent.TimeUnit

class SleepTimerSelectAction(
    private val fragment: MoviePlayerFragment,
    private val timerOptions: List<Time>
) : (Int) -> Unit {

    // -2 cancels the timer, -1 sets it to the remaining time of the movie
    override fun invoke(pos: Int) {
        when (pos) {
            -2 -> {
                fragment.playerViewModel.cancelTimer()
            }
            -1 -> {
                val lastMovie = fragment.mediaViewModel.lastMovie
                // Remaining time is duration minus progress, so 5,400,000 minus 1,800,000 gives
                // 3,600,000 ms before conversion to minutes, and with no last movie it is 0.
                val durationMills = (lastMovie?.duration?.toLong() ?: 0L) -
                        (lastMovie?.progress ?: 0L)
                fragment.playerViewModel.setTimer(
                    Time(TimeUtils.millsToMins(durationMills), TimeUnit.MINUTES),
                    true
                )
            }
            else -> {
                // Other positions index timerOptions directly and must be in range; unlike the -1
                // case, this passes false.
                fragment.playerViewModel.setTimer(timerOptions[pos], false)
            }
        }
    }
}
