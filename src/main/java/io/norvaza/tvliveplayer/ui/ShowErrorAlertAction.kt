/*
 * Shows the player error alert for the error held in the given UI state. The alert's callback is a
 * FinishActivityAction for the same fragment.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvliveplayer.ui.state.LiveVLCPlayerUIState

class ShowErrorAlertAction(private val state: LiveVLCPlayerUIState,private val fragment: LiveTvVLCPlayerFragment):((Context) -> Unit) {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull,state.error, FinishActivityAction(fragment))
    }
}
