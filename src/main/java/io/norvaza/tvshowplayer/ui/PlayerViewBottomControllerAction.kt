/*
 * Opens the bottom controller from the player view, slides the play button down and puts focus on
 * the progress bar.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding

class PlayerViewBottomControllerAction(
    private val controllerLayout: TvShowControllerLayoutBinding,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        // Does nothing unless the bottom controller is activated.
        if (!controllerLayout.bottomController.isActivated) {
            return
        }

        fragment.playerViewModel.resetEpisodesCounter()
        fragment.customPlayerController?.showBottomControllerWithAnimation()
        fragment.controllerLayoutBinding?.playButton?.animateHideToBottomByHeight()
        fragment.controllerLayoutBinding?.exoProgress?.requestFocus()
    }

}
