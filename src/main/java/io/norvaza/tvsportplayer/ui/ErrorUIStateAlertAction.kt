/*
 * Shows the player error alert for the error held in the UI state captured at construction. The
 * alert's action closes the hosting activity through FinishActivityAction.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvsportplayer.ui.state.SportVLCPlayerUIState

internal class ErrorUIStateAlertAction(
    private val state: SportVLCPlayerUIState,
    private val fragment: SportVLCPlayerFragment
) :
    Function1<Context, Unit> {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(
            contextNotNull,
            state.error,
            FinishActivityAction(fragment)
        )
    }

}
