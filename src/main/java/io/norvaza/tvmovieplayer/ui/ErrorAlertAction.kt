/*
 * Shows the player error alert for the captured state's error, and its action finishes the hosting
 * activity through ErrorFinishAction.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerUIState

class ErrorAlertAction(
    private val state: MoviePlayerUIState,
    private val fragment: MoviePlayerFragment
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        showPlayerErrorAlert(context, state.error, ErrorFinishAction(fragment))
    }
}
