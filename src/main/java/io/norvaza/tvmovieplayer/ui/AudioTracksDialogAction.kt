/*
 * Builds the audio track dialog from the fragment's player view model, passing the current track
 * number and the track list, and routes the viewer's pick back through SelectAudioTrackAction.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

class AudioTracksDialogAction(
    private val context: Context,
    private val fragment: MoviePlayerFragment
) : () -> Dialog {

    override fun invoke(): Dialog {
        return showAudioTracksDialog(
            context,
            fragment.playerViewModel.currentAudioTrackNumber,
            fragment.playerViewModel.audioTracks,
            SelectAudioTrackAction(fragment.playerViewModel)
        )
    }
}
