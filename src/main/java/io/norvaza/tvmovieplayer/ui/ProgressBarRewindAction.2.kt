/*
 * Mirrors the forward action. It skips ended or replaying playback, restarts the controller timer,
 * raises the bar's click count, and rewinds by seekDistance times boost.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

class ProgressBarRewindAction(
    private val fragment: MovieVLCPlayerFragment,
    private val bar: CustomTimeBar
) : () -> Unit {
    override operator fun invoke() {
        if (fragment.playerViewModel.isEnded() || fragment.playerViewModel.isReplayFromCurrentPosition()) return
        fragment.customPlayerController?.restartTimer()
        bar.increaseClampedClicks()
        fragment.playerViewModel.rewind(fragment.seekDistance * bar.boost)
    }
}
