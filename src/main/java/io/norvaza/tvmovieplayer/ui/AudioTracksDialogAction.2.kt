/*
 * Builds the audio tracks dialog from the player view model's current track number and track list,
 * and routes the user's pick back through AudioTrackSelector.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog

class AudioTracksDialogAction(
    private val contextNotNull: Context,
    private val fragment: MovieVLCPlayerFragment
) : () -> Dialog
{
    // Both values are read from the view model on each call, not cached in this object.
    override fun invoke(): Dialog
    {
        return showAudioTracksDialog(
            contextNotNull, fragment.playerViewModel.currentAudioTrackNumber,
            fragment.playerViewModel.getAudioTracks(), AudioTrackSelector(fragment.playerViewModel)
        )
    }
}
