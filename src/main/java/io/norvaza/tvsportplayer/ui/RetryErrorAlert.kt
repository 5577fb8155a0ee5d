/*
 * Shows the player error alert for the given UI state's error, with a callback that asks the media
 * view model to fetch media again for the fragment's sport id.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context

import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState

class RetryErrorAlert(
    private val state: SportPlayerUIState,
    private val fragment: SportPlayerFragment
) :
    (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull, state.error, {
            fragment.mediaViewModel.fetchMedia(fragment.sportData.id)
        })
    }
}
