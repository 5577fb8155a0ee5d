/*
 * Runs the fragment's play-button handler, then reveals controls. With the bottom controller
 * activated, the full controller and the play button appear and the play button takes focus;
 * otherwise only the top controller appears and the back button takes focus.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding

internal class PlayerViewCenterAction(
    private val fragment: MoviePlayerFragment,
    private val binding: MovieControllerLayoutBinding
) : () -> Unit {

    override fun invoke() {
        // Called before the branch, so the handler runs whichever controller state applies.
        fragment.onPlayButtonClick()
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
