/*
 * Builds the audio tracks dialog on demand from the fragment's player view model.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

internal class AudioTracksDialogProvider(
    private val context: Context,
    private val fragment: SportVLCPlayerFragment
) : () -> Dialog {
    override operator fun invoke(): Dialog {
        // The current track number and the track list are read on each call, so the dialog shows
        // the tracks as they are when opened, and a pick goes back through AudioTrackSelector.
        return showAudioTracksDialog(
            context,
            fragment.playerViewModel.currentAudioTrackNumber,
            fragment.playerViewModel.getAudioTracks(),
            AudioTrackSelector(fragment.playerViewModel),
        )
    }
}
