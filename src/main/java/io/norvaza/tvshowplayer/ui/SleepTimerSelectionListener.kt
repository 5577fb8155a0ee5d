/*
 * Maps a sleep-timer dialog choice onto the player view model. -1 sets a till-the-end timer sized
 * to the last episode's remaining time, -2 cancels the timer, and any other value is an index into
 * timerOptions.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.Time
import java.util.concurrent.TimeUnit

internal class SleepTimerSelectionListener(
    private val fragment: TvShowPlayerFragment,
    private val timerOptions: List<Time>
) : Function1<Int, Unit> {
    override fun invoke(timerSelection: Int) {
        when (timerSelection) {
            // Sleep when the current episode ends
            -1 -> {
                val lastEpisode = fragment.mediaViewModel.lastEpisode

                fragment.playerViewModel.setTimer(
                    time = Time(
                        duration = TimeUtils.millsToMins(
                            (lastEpisode?.duration ?: 0L) - (lastEpisode?.progress ?: 0L)
                        ),
                        timeUnit = TimeUnit.MINUTES
                    ),
                    isTillTheEndMode = true
                )
            }

            // Timer switched off
            -2 -> fragment.playerViewModel.cancelTimer()

            else -> fragment.playerViewModel.setTimer(
                time = timerOptions[timerSelection],
                isTillTheEndMode = false
            )
        }
    }
}
