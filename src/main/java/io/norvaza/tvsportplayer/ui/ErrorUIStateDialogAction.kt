/*
 * Chooses how to report the error in the captured UI state. A source error gets the playback error
 * dialog, with options to switch to ExoPlayer or retry. Any other error gets a plain alert whose
 * action refetches media.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context

import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.showPlaybackErrorDialog
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvsportplayer.ui.state.SportVLCPlayerUIState

internal class ErrorUIStateDialogAction(
    private val state: SportVLCPlayerUIState,
    private val fragment: SportVLCPlayerFragment
) :
    Function1<Context, Unit> {
    override fun invoke(contextNotNull: Context) {
        // Both retry callbacks call fetchMedia with the current sport id, so the two branches
        // retry the same way.
        if (state.error == PlayerError.SOURCE) {
            fragment.showPlaybackErrorDialog(
                PlayerType.VLC,
                fragment.sportData.mediaType,
                fragment.showFromOtherPlayer,
                SwitchToExoPlayerAction(fragment),
                MediaFetchRetryFromPlaybackDialog(fragment)
            )
        } else {
            showPlayerErrorAlert(
                contextNotNull,
                state.error,
                MediaFetchRetryFromErrorAlert(fragment)
            )
        }
    }

}
