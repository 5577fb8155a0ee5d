/*
 * Wraps the view model's subtitle-disabling call as a no-argument function value, which the
 * subtitles dialog factory uses as its disable callback.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel

class DisableSubtitlesFunction(
    private val viewModel: MovieVLCPlayerViewModel
) :
    () -> Unit {
    override fun invoke() = viewModel.disableSubtitles()
}
