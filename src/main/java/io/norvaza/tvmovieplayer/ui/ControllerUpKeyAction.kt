/*
 * Handles up and down presses on the controller. It follows ControllerCenterKeyAction but never
 * calls the fragment's play-button handler.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding

class ControllerUpKeyAction(
    private val binding: MovieControllerLayoutBinding,
    private val fragment: MovieVLCPlayerFragment
) :
    () -> Unit {
    override operator fun invoke() {
        // If the bottom controller is activated, show the full controller and focus the play
        // button. Otherwise show only the top bar and focus the back button.
        if (binding.bottomController.isActivated) {
            fragment.customPlayerController?.showControllerWithAnimation()
            binding.playButton.animateShowFromBottomByHeight()
            binding.playButton.requestFocus()
        } else {
            fragment.customPlayerController?.showTopControllerWithAnimation()
            binding.backButton.requestFocus()
        }
    }
}
