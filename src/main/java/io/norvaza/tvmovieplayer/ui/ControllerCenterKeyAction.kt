/*
 * Reacts to a center or enter press on the player controller, choosing one of two branches by
 * whether the bottom controller is activated.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding

class ControllerCenterKeyAction(
    private val binding: MovieControllerLayoutBinding,
    private val fragment: MovieVLCPlayerFragment
) :
    () -> Unit {
    override operator fun invoke() {
        // If the bottom controller is activated, run the fragment's play-button handler, show the
        // whole controller and focus the play button. Otherwise show only the top bar and focus
        // the back button.
        if (binding.bottomController.isActivated) {
            fragment.onPlayButtonClick()
            fragment.customPlayerController?.showControllerWithAnimation()
            binding.playButton.animateShowFromBottomByHeight()
            binding.playButton.requestFocus()
        } else {
            fragment.customPlayerController?.showTopControllerWithAnimation()
            binding.backButton.requestFocus()
        }
    }
}
