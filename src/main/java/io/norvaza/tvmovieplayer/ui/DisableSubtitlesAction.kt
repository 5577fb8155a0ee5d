/*
 * Callable handed to the subtitles dialog that turns subtitles off through the view model.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel

class DisableSubtitlesAction(private val viewModel: MoviePlayerViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.disableSubtitles()
    }
}
