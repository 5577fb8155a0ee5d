/*
 * Uses the same reveal logic as PlayerViewCenterAction but never calls the play-button handler, so
 * playback state is left as it is.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding

internal class PlayerViewToggleAction(
    private val binding: MovieControllerLayoutBinding,
    private val fragment: MoviePlayerFragment
) : () -> Unit {

    override fun invoke() {
        // Activated bottom controller means the full controller plus the play button; otherwise
        // only the top bar is shown, with focus on the back button.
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
