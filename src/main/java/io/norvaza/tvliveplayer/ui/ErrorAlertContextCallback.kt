/*
 * Shows the player error alert for the state's current error.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvliveplayer.ui.state.LivePlayerUIState

internal class ErrorAlertContextCallback(
    private val state: LivePlayerUIState,
    private val fragment: LiveTvPlayerFragment
) : (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull, state.error) {
            // The retry action fetches the fragment's current live video again through its media
            // view model.
            fragment.mediaViewModel.fetchMedia(fragment.currentLiveVideo)
        }
    }
}
