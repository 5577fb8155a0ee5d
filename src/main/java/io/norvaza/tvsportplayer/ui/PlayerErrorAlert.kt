/*
 * Shows the player error alert for the given UI state's error, with a callback that finishes the
 * hosting activity.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState

class PlayerErrorAlert(
    private val state: SportPlayerUIState,
    private val fragment: SportPlayerFragment
) :
    (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull, state.error, {
            // The activity is null when the fragment is not attached, and then nothing is
            // finished.
            fragment.activity?.finish()
        })
    }
}
