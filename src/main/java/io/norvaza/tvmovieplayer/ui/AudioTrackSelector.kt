/*
 * Passes a chosen audio track index to the player view model's selectAudioTrack.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel

class AudioTrackSelector(private val viewModel: MovieVLCPlayerViewModel) : (Int) -> Unit
{
    override fun invoke(selected: Int)
    {
        viewModel.selectAudioTrack(selected)
    }
}
