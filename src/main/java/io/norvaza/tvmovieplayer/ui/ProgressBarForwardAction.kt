/*
 * Seeks forward by seekDistance scaled by the bar's boost, first restarting the controller timer
 * and counting one more click; does nothing once playback has ended.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarForwardAction(
    private val fragment: MoviePlayerFragment,
    private val bar: CustomTimeBar
) : () -> Unit {

    override fun invoke() {
        if (fragment.playerViewModel.isEnded) return
        fragment.customPlayerController?.restartTimer()
        bar.increaseClampedClicks()
        // Boost is read after the click counter is raised; for example, seekDistance 10 with boost
        // 3 seeks 30.
        fragment.playerViewModel.forward(fragment.seekDistance * bar.boost)
    }
}
