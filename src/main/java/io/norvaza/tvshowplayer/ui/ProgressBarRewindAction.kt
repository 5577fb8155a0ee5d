/*
 * A callback for the time bar that restarts the controller timer, counts the click and rewinds by
 * seekDistance times boost.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarRewindAction(private val fragment: TvShowPlayerFragment, private val bar: CustomTimeBar) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.restartTimer()
        bar.increaseClampedClicks()
        fragment.playerViewModel.rewind(fragment.seekDistance * bar.boost)
    }
}
