/*
 * Wraps a LiveVLCPlayerViewModel as an (Int) -> Unit callback that forwards each index to
 * selectAudioTrack.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.viewmodel.LiveVLCPlayerViewModel

class AudioTrackSelectionAction(private val viewModel: LiveVLCPlayerViewModel):((Int) -> Unit) {
    override fun invoke(index: Int) {
        viewModel.selectAudioTrack(index)
    }
}
