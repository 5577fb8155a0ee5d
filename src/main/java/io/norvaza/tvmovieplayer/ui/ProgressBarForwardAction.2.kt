/*
 * Seeks forward from the time bar, unless playback has ended or is replaying from the current
 * position.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

class ProgressBarForwardAction(
    private val fragment: MovieVLCPlayerFragment,
    private val bar: CustomTimeBar
) : () -> Unit {
    override operator fun invoke() {
        if (fragment.playerViewModel.isEnded() || fragment.playerViewModel.isReplayFromCurrentPosition()) return
        fragment.customPlayerController?.restartTimer()
        bar.increaseClampedClicks()
        // The step is seekDistance multiplied by the bar's boost, which is read after the click
        // count is raised.
        fragment.playerViewModel.forward(fragment.seekDistance * bar.boost)
    }
}
