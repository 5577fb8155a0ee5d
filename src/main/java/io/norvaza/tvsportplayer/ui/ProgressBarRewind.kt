/*
 * Rewinds by the seek distance times the bar's boost, after restarting the timer and counting the
 * click. Unlike forward, it still runs after playback has ended.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarRewind(
    private val fragment: SportPlayerFragment,
    private val bar: CustomTimeBar
) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.restartTimer()
        bar.increaseClampedClicks()
        fragment.playerViewModel.rewind(fragment.seekDistance * bar.boost)
    }

}
