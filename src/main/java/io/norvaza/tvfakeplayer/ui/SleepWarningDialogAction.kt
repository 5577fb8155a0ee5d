/*
 * Shows the sleep-soon dialog, whose callback cancels the timer through the player view model as
 * read when the callback runs.
 */
package io.norvaza.tvfakeplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

internal class SleepWarningDialogAction(private val context: Context, private val fragment: FakePlayerFragment) : () -> Dialog {
    override fun invoke() = showSleepSoonDialog(context) { fragment.playerViewModel.cancelTimer() }
}
