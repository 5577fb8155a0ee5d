/*
 * On a left or right press, moves focus from the play button to the progress bar by showing the
 * bottom controller and hiding the play button downward.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding

class ControllerRightKeyAction(
    private val binding: MovieControllerLayoutBinding,
    private val fragment: MovieVLCPlayerFragment
) :
    () -> Unit {
    override operator fun invoke() {
        // Ignored while the bottom controller is not activated.
        if (!binding.bottomController.isActivated) return
        fragment.customPlayerController?.showBottomControllerWithAnimation()
        binding.playButton.animateHideToBottomByHeight()
        binding.exoProgress.requestFocus()
    }
}
