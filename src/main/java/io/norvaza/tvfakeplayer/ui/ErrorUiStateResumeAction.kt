/*
 * Shows the player error alert for the stored UI state's error with a context supplied at call
 * time. The view model's resumeAfterError is handed to the alert as its callback.
 */
package io.norvaza.tvfakeplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvfakeplayer.ui.state.FakePlayerUIState

internal class ErrorUiStateResumeAction(private val state: FakePlayerUIState, private val fragment: FakePlayerFragment) : (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(
            contextNotNull,
            state.error,
            fragment.playerViewModel::resumeAfterError
        )
    }
}
