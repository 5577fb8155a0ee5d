/*
 * Shows the player error alert for the stored UI state's error with a context supplied at call
 * time. The alert's callback finishes the hosting activity and does nothing once the fragment has
 * no activity.
 */
package io.norvaza.tvfakeplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvfakeplayer.ui.state.FakePlayerUIState

internal class ErrorUiStateFinishAction(private val state: FakePlayerUIState, private val fragment: FakePlayerFragment) : (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(
            contextNotNull,
            state.error,
            { fragment.activity?.finish() }
        )
    }
}
