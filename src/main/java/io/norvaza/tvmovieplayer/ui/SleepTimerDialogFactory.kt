/*
 * Builds the sleep timer dialog each time it is invoked, passing the same timer option list both
 * for display and to the selection action created with the fragment.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerMovieDialog

class SleepTimerDialogFactory(
    private val context: Context,
    private val timerOptions: List<Time>,
    private val fragment: MovieVLCPlayerFragment,
) : () -> Dialog {
    override fun invoke() =
        showSleepTimerMovieDialog(
            context,
            timerOptions,
            SleepTimerOptionAction(fragment, timerOptions)
        )
}
