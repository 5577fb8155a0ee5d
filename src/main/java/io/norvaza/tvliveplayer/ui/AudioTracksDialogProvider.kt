/*
 * Builds the audio tracks dialog on demand, feeding it the player view model's current track
 * index, its track list, and a selection callback that returns the chosen index to that view
 * model.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

class AudioTracksDialogProvider(private val contextNotNull: Context, private val fragment: LiveTvVLCPlayerFragment):(()-> Dialog) {
    override fun invoke(): Dialog {
        // Both values are read at each invoke, so every new dialog reflects the tracks as they are
        // now.
        return showAudioTracksDialog(
            contextNotNull,
            fragment.playerViewModel.currentAudioTracksState.currentAudioTrackIndex,
            fragment.playerViewModel.audioTracks,
            AudioTrackSelectionAction(fragment.playerViewModel))
    }
}
