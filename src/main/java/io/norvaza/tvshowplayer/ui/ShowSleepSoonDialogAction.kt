/*
 * Builds the dialog shown before the sleep timer fires; its action cancels that timer through the
 * player view model.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

class ShowSleepSoonDialogAction(
    private val contextNotNull: Context,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Dialog {
    override fun invoke(): Dialog = showSleepSoonDialog(contextNotNull) { fragment.playerViewModel.cancelTimer() }
}
