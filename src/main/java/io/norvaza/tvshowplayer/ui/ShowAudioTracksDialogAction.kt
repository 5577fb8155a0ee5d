/*
 * Builds and returns the audio track picker dialog, filled from the fragment's player view model.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

class ShowAudioTracksDialogAction(
    private val contextNotNull: Context,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Dialog {
    /**
     * The current track number marks the selection, and a picked track goes straight to
     * selectAudioTrack through a method reference.
     */
    override fun invoke(): Dialog = showAudioTracksDialog(
        contextNotNull, fragment.playerViewModel.currentAudioTrackNumber, fragment.playerViewModel.getAudioTracks(),
        fragment.playerViewModel::selectAudioTrack
    )
}
