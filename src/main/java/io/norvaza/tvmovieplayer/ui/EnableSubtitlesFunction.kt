/*
 * Adapts the view model's subtitle-enabling call to an Int-taking function value, passing the
 * chosen index through unchanged.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel

class EnableSubtitlesFunction(private val viewModel: MovieVLCPlayerViewModel) :
    (Int) -> Unit {
    override fun invoke(subtitleIndex:Int) = viewModel.enableSubtitles(subtitleIndex)
}
