/*
 * Shows a player error alert for the error held in the given UI state, and gives the alert
 * FinishActivityAction so its action closes the host activity.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvmovieplayer.ui.state.MovieVLCPlayerUIState

class PlayerErrorAlertAction(
    private val state: MovieVLCPlayerUIState,
    private val fragment: MovieVLCPlayerFragment
) : (Context) -> Unit
{
    override fun invoke(contextNotNull: Context)
    {
        showPlayerErrorAlert(contextNotNull, state.error, FinishActivityAction(fragment))
    }
}
