/*
 * Builds the sleep timer dialog and maps each click to a player view model action: cancel the
 * timer, sleep when the current sport event ends, or use a preset from timerOptions.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerSportEventDialog

import java.util.concurrent.TimeUnit

class SleepTimerDialogFactory(
    val contextNotNull: Context,
    private val timerOptions: List<Time>,
    private val fragment: SportPlayerFragment
) :
    () -> Dialog {
    override fun invoke(): Dialog {
        return showSleepTimerSportEventDialog(contextNotNull, timerOptions) { which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    fragment.playerViewModel.cancelTimer()
                }

                DialogInterface.BUTTON_POSITIVE -> {
                    // Sleep when the current sport event ends
                    val lastSportEvent = fragment.mediaViewModel.lastSportEvent
                    // Remaining time is duration minus progress, with each falling back to 0 when
                    // there is no last event; e.g. 5,400,000 - 1,800,000 gives 3,600,000 ms, which
                    // millsToMins converts.
                    val diff =  (lastSportEvent?.duration ?: 0L) -
                            (lastSportEvent?.progress ?: 0L)
                    val finish = TimeUtils.millsToMins(diff)
                    fragment.playerViewModel.setTimer(
                        Time(finish, TimeUnit.MINUTES), true
                    )
                }

                else -> {
                    // Any other value indexes timerOptions, so it must lie in 0 until
                    // timerOptions.size or this throws.
                    fragment.playerViewModel.setTimer(timerOptions[which], false)
                }
            }
        }
    }
}
