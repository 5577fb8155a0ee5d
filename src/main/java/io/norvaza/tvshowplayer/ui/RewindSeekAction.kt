/*
 * Seeks backward by seekDistance times the time bar's boost, first restarting the controller timer
 * and counting a click; does nothing once playback has ended.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class RewindSeekAction(
    private val fragment: TvShowVLCPlayerFragment,
    private val timeBar: CustomTimeBar,
) : () -> Unit {
    override fun invoke() {
        if (fragment.playerViewModel.isEnded()) return
        fragment.customPlayerController?.restartTimer()
        timeBar.increaseClampedClicks()
        fragment.playerViewModel.rewind(fragment.seekDistance * timeBar.boost)
    }
}
