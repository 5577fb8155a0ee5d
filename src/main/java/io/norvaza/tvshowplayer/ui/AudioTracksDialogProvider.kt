/*
 * Builds the audio track dialog on demand from the fragment's player view model. It fills the
 * dialog with the current track number and the track list, and sends the chosen track to
 * selectAudioTrack.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

private class AudioTracksDialogProvider(
    private val context: Context,
    private val fragment: TvShowPlayerFragment
) : () -> Dialog {
    override fun invoke(): Dialog {
        return showAudioTracksDialog(context,
            fragment.playerViewModel.currentAudioTrackNumber,
            fragment.playerViewModel.getAudioTracks(),
            fragment.playerViewModel::selectAudioTrack
        )
    }
}
