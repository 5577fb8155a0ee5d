/*
 * A callback for the time bar that clears the episode counter in the view model and the
 * clamped-click count on the bar.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarResetAction(private val fragment: TvShowPlayerFragment, private val bar: CustomTimeBar) : () -> Unit {

    override fun invoke() {
        fragment.playerViewModel.resetEpisodesCounter()
        bar.resetClampedClicks()
    }
}
