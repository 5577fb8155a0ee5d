/*
 * Supplies an audio track dialog on demand as a () -> Dialog; each call reads the current track
 * number and the track list afresh from the fragment's player view model.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

class AudioTracksDialogFactory(val contextNotNull: Context, private val fragment: SportPlayerFragment) :
    () -> Dialog {
    override fun invoke(): Dialog {
        return showAudioTracksDialog(
            contextNotNull,
            fragment.playerViewModel.currentAudioTrackNumber,
            fragment.playerViewModel.getAudioTracks(),
            fragment.playerViewModel::selectAudioTrack
        )
    }
}
