/*
 * Seeks forward by the fragment's seek distance multiplied by the bar's boost.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarForward(
    private val fragment: SportPlayerFragment,
    private val bar: CustomTimeBar
) : () -> Unit {

    override fun invoke() {
        // Once playback has ended, the timer, click count and position all stay unchanged.
        if (fragment.playerViewModel.isEnded) {
            return
        }

        fragment.customPlayerController?.restartTimer()
        // The click is counted before boost is read, so the seek uses the updated count.
        bar.increaseClampedClicks()
        fragment.playerViewModel.forward(fragment.seekDistance * bar.boost)
    }

}
