/*
 * Turns a chosen sleep timer menu index into a player view model call: -2 cancels the timer, -1
 * times the rest of the last episode, and any other index picks that entry of timerOptions.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.Time

import java.util.concurrent.TimeUnit

class ShowSleepTimerOptionAction(
    private val fragment: TvShowVLCPlayerFragment,
    private val timerOptions: List<Time>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            // -2: turn the sleep timer off
            -2 -> fragment.playerViewModel.cancelTimer()
            // -1: sleep when the current episode ends
            -1 -> {
                val episode = fragment.mediaViewModel.lastEpisode
                // Time left is duration minus progress, and a missing value counts as zero; for
                // example, a duration of 2700000 and progress of 900000 leave 1800000 ms before
                // conversion.
                val mills = (episode?.duration?.toLong() ?: 0) - (episode?.progress ?: 0)
                val timeInMin = TimeUtils.millsToMins(mills)
                fragment.playerViewModel.setTimer(Time(timeInMin, TimeUnit.MINUTES), true)
            }
            else -> fragment.playerViewModel.setTimer(timerOptions[index], false)
        }
    }
}
