/*
 * Passes the audio track number picked in a dialog to the player view model.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvsportplayer.viewmodel.SportVLCPlayerViewModel

internal class AudioTrackSelector(private val viewModel: SportVLCPlayerViewModel) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        viewModel.selectAudioTrack(p1)
    }
}
