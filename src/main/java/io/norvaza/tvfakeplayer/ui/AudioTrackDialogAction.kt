/*
 * Opens the audio track dialog as a no-argument function returning a Dialog, using the track
 * number and track list read from the fragment's player view model on each call.
 */
package io.norvaza.tvfakeplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

internal class AudioTrackDialogAction(private val contextNotNull: Context, private val fragment: FakePlayerFragment) : () -> Dialog {
    /**
     * The bound reference selectAudioTrack is handed to the dialog as its selection callback.
     */
    override fun invoke() = showAudioTracksDialog(
        contextNotNull,
        fragment.playerViewModel.currentAudioTrackNumber,
        fragment.playerViewModel.audioTracks,
        fragment.playerViewModel::selectAudioTrack
    )
}
