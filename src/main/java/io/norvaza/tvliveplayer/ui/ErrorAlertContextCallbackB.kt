/*
 * Shows the player error alert for the state's error and passes an ErrorRetryCallbackB, so a retry
 * fetches the fragment's current live video again.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvliveplayer.ui.state.LivePlayerUIState

internal class ErrorAlertContextCallbackB(
    private val state: LivePlayerUIState,
    private val fragment: LiveTvPlayerFragment
) : (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull, state.error, ErrorRetryCallbackB(fragment))
    }
}
