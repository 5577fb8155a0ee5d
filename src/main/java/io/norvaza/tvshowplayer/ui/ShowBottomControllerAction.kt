/*
 * Switches from the play button to the seek bar: shows the bottom controller, slides the play
 * button down and focuses the progress bar.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding

internal class ShowBottomControllerAction(
    private val layout: TvShowControllerLayoutBinding,
    private val fragment: TvShowPlayerFragment
) : () -> Unit {
    override fun invoke() {
        // Without an activated bottom controller nothing changes, not even the episodes counter.
        if (!layout.bottomController.isActivated) return
        fragment.playerViewModel.resetEpisodesCounter()
        fragment.customPlayerController?.showBottomControllerWithAnimation()
        layout.playButton.animateHideToBottomByHeight()
        layout.exoProgress.requestFocus()
    }
}
