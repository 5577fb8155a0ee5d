/*
 * Resets both the view model's episodes counter and the time bar's clamped click count, in that
 * order.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ResetEpisodesCounterAction(
    private val fragment: TvShowVLCPlayerFragment,
    private val timeBar: CustomTimeBar,
) : () -> Unit {
    override fun invoke() {
        fragment.playerViewModel.resetEpisodesCounter()
        timeBar.resetClampedClicks()
    }
}
