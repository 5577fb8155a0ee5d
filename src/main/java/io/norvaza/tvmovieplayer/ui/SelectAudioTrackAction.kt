/*
 * Callable handed to the audio track dialog that forwards the picked position to selectAudioTrack.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel

class SelectAudioTrackAction(private val viewModel: MoviePlayerViewModel) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        viewModel.selectAudioTrack(pos)
    }
}
