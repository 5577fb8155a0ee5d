/*
 * Builds the sleep soon warning dialog. Its callback is a CancelSleepTimerAction, so it cancels
 * the player's sleep timer.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

class SleepWarningDialogProvider(private val contextNotNull: Context, private val fragment: LiveTvVLCPlayerFragment):(()-> Dialog) {
    override fun invoke(): Dialog {
        return showSleepSoonDialog(
            contextNotNull,
            CancelSleepTimerAction(fragment)
        )
    }

}
