/*
 * Shows the same player error alert as ShowErrorAlertAction for the UI state's error. Its callback
 * refetches the fragment's current live video instead of finishing the activity.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvliveplayer.ui.state.LiveVLCPlayerUIState

class ShowErrorRetryAlertAction(private val state: LiveVLCPlayerUIState,private val fragment: LiveTvVLCPlayerFragment):((Context) -> Unit){
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull,state.error, RetryFetchMediaAction(fragment))
    }

}
