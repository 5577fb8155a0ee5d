/*
 * Handles back while the more-episodes panel is open: it resumes playback only when shouldPause is
 * set, then hides the panel.
 */
package io.norvaza.tvshowplayer.ui

import androidx.activity.OnBackPressedCallback

class ShowMoreEpisodesBackAction(
    private val shouldPause: Boolean,
    private val fragment: TvShowVLCPlayerFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (shouldPause) fragment.playerViewModel.resume()
        fragment.hideMoreEpisodes()
    }
}
