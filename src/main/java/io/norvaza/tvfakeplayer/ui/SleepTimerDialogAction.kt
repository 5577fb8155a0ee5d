/*
 * Opens the sleep timer dialog over a fixed list of time options and sends the choice to the
 * fragment's player view model.
 */
package io.norvaza.tvfakeplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerDialog

internal class SleepTimerDialogAction(
    private val contextNotNull: Context,
    private val timerOptions: List<Time>,
    private val fragment: FakePlayerFragment
) : () -> Dialog {
    /**
     * The callback receives an index into timerOptions: with options [a, b, c], a value of 1 sets
     * the timer to b.
     */
    override fun invoke() = showSleepTimerDialog(
        contextNotNull,
        timerOptions,
        {
            // -1 cancels the running timer, any other value selects an option
            when (it) {
                -1 -> fragment.playerViewModel.cancelTimer()
                else -> fragment.playerViewModel.setTimer(timerOptions[it])
            }
        })
}
