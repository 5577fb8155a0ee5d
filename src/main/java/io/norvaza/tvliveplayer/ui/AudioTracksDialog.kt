/*
 * Wraps the audio track picker in a lambda, so the dialog is built only when invoked.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

/**
 * Displays and selects audio track.
 * */
private fun LiveTvPlayerFragment.audioTracksDialog(context: Context): () -> Dialog {
    // Track index and list are read on each call, not at capture.
    return {
        showAudioTracksDialog(
            context,
            playerViewModel.currentAudioTracksState.currentAudioTrackIndex,
            playerViewModel.audioTracks,
            playerViewModel::selectAudioTrack
        )
    }
}
