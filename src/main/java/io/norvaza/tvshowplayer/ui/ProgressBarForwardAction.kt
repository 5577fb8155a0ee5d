/*
 * Seeks forward from the progress bar unless playback has ended, restarting the controller timer
 * first.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarForwardAction(private val fragment: TvShowPlayerFragment, private val bar: CustomTimeBar) : () -> Unit {
    override fun invoke() {
        if (!fragment.playerViewModel.isEnded()) {
            fragment.customPlayerController?.restartTimer()
            bar.increaseClampedClicks()
            // Boost is read after increaseClampedClicks, so this press already counts; a boost of
            // 3 seeks three times seekDistance.
            fragment.playerViewModel.forward(fragment.seekDistance * bar.boost)
        }
    }
}
