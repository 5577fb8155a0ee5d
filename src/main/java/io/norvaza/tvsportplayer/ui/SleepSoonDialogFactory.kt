/*
 * Builds the sleep-soon warning dialog on demand; its callback cancels the player view model's
 * sleep timer.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

class SleepSoonDialogFactory(val contextNotNull: Context, private val fragment: SportPlayerFragment) :
    () -> Dialog {
    override fun invoke(): Dialog {
        return showSleepSoonDialog(contextNotNull) {
            fragment.playerViewModel.cancelTimer()
        }
    }
}
