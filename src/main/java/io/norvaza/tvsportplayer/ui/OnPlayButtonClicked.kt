/*
 * Runs the fragment's play-button handler, then shows controls depending on whether the bottom
 * controller is activated.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvsportplayer.databinding.SportControllerLayoutBinding

internal class OnPlayButtonClicked(
    private val fragment: SportPlayerFragment,
    private val binding: SportControllerLayoutBinding
) : () -> Unit {

    override fun invoke() {
        fragment.onPlayButtonClick()
        // When activated, the whole controller appears, the play button slides up and takes focus.
        // Otherwise only the top controller appears and focus goes to the back button.
        if (binding.bottomController.isActivated) {
            fragment.customPlayerController?.showControllerWithAnimation()
            val v = binding.playButton
            v.animateShowFromBottomByHeight()
            binding.playButton.requestFocus()
        } else {
            fragment.customPlayerController?.showTopControllerWithAnimation()
            binding.backButton.requestFocus()
        }
    }

}
