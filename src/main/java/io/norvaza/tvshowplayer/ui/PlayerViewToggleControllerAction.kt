/*
 * Has the same branches as PlayerViewCenterAction, except that the activated path first calls
 * onPlayButtonClick, so showing the full controller also triggers the play button's action.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding

class PlayerViewToggleControllerAction(
    private val controllerLayout: TvShowControllerLayoutBinding,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        if (controllerLayout.bottomController.isActivated) {
            fragment.onPlayButtonClick()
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
