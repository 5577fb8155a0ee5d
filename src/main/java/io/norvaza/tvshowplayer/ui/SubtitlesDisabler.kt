/*
 * Wraps the view model's disableSubtitles as a callback that takes no arguments.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel

@Suppress("FunctionName")
internal fun SubtitlesDisabler(viewModel: TvShowVLCPlayerViewModel) = { viewModel.disableSubtitles() }
