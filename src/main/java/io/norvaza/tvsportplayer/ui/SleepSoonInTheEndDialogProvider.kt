/*
 * Builds the end-of-event sleep dialog with two actions. TillEndSleepCheckAction cancels the
 * timers, and StopAndFinishAction stops playback and finishes the activities.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonInTheEndDialog

internal class SleepSoonInTheEndDialogProvider(
    private val context: Context,
    private val fragment: SportVLCPlayerFragment
) :
    () -> Dialog {
    override operator fun invoke(): Dialog {
        return showSleepSoonInTheEndDialog(
            context,
            TillEndSleepCheckAction(fragment),
            StopAndFinishAction(fragment),
        )
    }
}
