/*
 * Adapts enableSubtitles into a callback that takes the chosen subtitle id.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel

@Suppress("FunctionName")
internal fun SubtitlesEnabler(viewModel: TvShowVLCPlayerViewModel) = { id: Int ->
    viewModel.enableSubtitles(id)
}
