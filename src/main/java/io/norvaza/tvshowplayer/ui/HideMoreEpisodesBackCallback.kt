/*
 * Back-press handler for the more-episodes panel that may resume playback and then hides the
 * panel.
 */
package io.norvaza.tvshowplayer.ui

import androidx.activity.OnBackPressedCallback

internal class HideMoreEpisodesBackCallback(
    private val shouldPause: Boolean,
    private val fragment: TvShowPlayerFragment
) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(p1: OnBackPressedCallback) {
        // shouldPause is fixed when the handler is built, and the callback argument p1 is ignored.
        if (shouldPause) {
            fragment.playerViewModel.resume()
        }

        fragment.hideMoreEpisodes()
    }
}
