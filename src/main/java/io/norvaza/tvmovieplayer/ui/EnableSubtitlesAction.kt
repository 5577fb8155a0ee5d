/*
 * Callable handed to the subtitles dialog that passes the chosen position on to enableSubtitles.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel

class EnableSubtitlesAction(private val viewModel: MoviePlayerViewModel) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        viewModel.enableSubtitles(pos)
    }
}
