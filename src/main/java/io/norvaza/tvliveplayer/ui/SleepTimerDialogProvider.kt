/*
 * Builds the sleep timer dialog from the given time options. The selection callback gets the same
 * list, so a picked position maps to the option shown at that index.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerDialog

class SleepTimerDialogProvider(private val contextNotNull: Context, private val timerOptions: List<Time>, private val fragment: LiveTvVLCPlayerFragment):(()-> Dialog) {
    override fun invoke(): Dialog {
        return  showSleepTimerDialog(
            contextNotNull,
            timerOptions,
            SleepTimerSelectionAction(fragment,timerOptions)
        )
    }

}
