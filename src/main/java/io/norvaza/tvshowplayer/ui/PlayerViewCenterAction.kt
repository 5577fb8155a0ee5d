/*
 * Center-key handling on the player view. With the bottom controller activated, it shows the full
 * controller and focuses the play button. Otherwise only the top controller appears, with focus on
 * the back button.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding

class PlayerViewCenterAction(
    private val controllerLayout: TvShowControllerLayoutBinding,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        if (controllerLayout.bottomController.isActivated) {
            // The episodes counter is reset only on the full-controller path.
            fragment.playerViewModel.resetEpisodesCounter()
            fragment.customPlayerController?.showControllerWithAnimation()
            controllerLayout.playButton.animateShowFromBottomByHeight()
            controllerLayout.playButton.requestFocus()
        } else {
            fragment.customPlayerController?.showTopControllerWithAnimation()
            controllerLayout.backButton.requestFocus()
        }
    }

}
