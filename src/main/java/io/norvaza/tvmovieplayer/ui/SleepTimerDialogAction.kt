/*
 * Shows the movie sleep timer dialog with the given options, and the same list goes to
 * SleepTimerSelectAction, so a picked position indexes the option that was displayed.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerMovieDialog

class SleepTimerDialogAction(
    private val context: Context,
    private val timerOptions: List<Time>,
    private val fragment: MoviePlayerFragment
) : () -> Dialog {

    override fun invoke(): Dialog {
        return showSleepTimerMovieDialog(
            context,
            timerOptions,
            SleepTimerSelectAction(fragment, timerOptions)
        )
    }
}
