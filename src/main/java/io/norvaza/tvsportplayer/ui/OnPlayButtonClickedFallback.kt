/*
 * Applies the same branching as OnPlayButtonClicked but never calls the fragment's play-button
 * handler, so it only changes which controls are shown and where focus lands.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvsportplayer.databinding.SportControllerLayoutBinding

internal class OnPlayButtonClickedFallback(
    private val binding: SportControllerLayoutBinding,
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        // Activated: show the full controller and focus the play button. Not activated: show only
        // the top controller and focus the back button.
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
