/*
 * Shows the player error alert for this UI state's error; dismissing it finishes the hosting
 * activity when one is attached.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvshowplayer.ui.state.TvShowVLCPlayerUIState

class ShowErrorUIStateAlertAction(
    private val state: TvShowVLCPlayerUIState,
    private val fragment: TvShowVLCPlayerFragment
) : (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull, state.error, { fragment.activity?.finish() })
    }
}
