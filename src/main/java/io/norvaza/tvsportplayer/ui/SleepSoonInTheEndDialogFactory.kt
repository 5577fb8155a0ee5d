/*
 * Builds the end-of-event sleep warning with two callbacks that both cancel the fragment's alert
 * timer first: one also cancels the sleep timer, the other stops playback and finishes the
 * activity along with those below it in the task sharing its affinity.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context
import android.view.View

import io.norvaza.tvcoreplayer.utils.showSleepSoonInTheEndDialog
import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState

class SleepSoonInTheEndDialogFactory(
    private val contextNotNull: Context,
    private val fragment: SportPlayerFragment
) :
    () -> Dialog {
    override fun invoke(): Dialog {
        return showSleepSoonInTheEndDialog(contextNotNull, {
            fragment.tillTheEndAlertTimer.cancel()
            fragment.playerViewModel.cancelTimer()
            // A null binding or controller compares unequal to INVISIBLE, so the ended-state UI is
            // redrawn only while the controller is hidden; the cast below throws if the flow holds
            // another state type.
            if (fragment.controllerLayoutBinding?.bottomController?.visibility == View.INVISIBLE) {
                fragment.showEndedStateUI(fragment.playerViewModel.playerStateFlow.value as SportPlayerUIState)
            }
        }, {
            fragment.tillTheEndAlertTimer.cancel()
            fragment.playerViewModel.stop()
            fragment.activity?.finishAffinity()
        })
    }
}
