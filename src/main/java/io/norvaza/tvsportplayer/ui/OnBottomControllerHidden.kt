/*
 * When the bottom controller is activated, shows the bottom controller, slides the play button
 * down out of view and moves focus to the progress bar.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvsportplayer.databinding.SportControllerLayoutBinding

internal class OnBottomControllerHidden(
    private val binding: SportControllerLayoutBinding,
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        // If the bottom controller is not activated, nothing is animated and focus stays where it
        // is.
        if (!binding.bottomController.isActivated) {
            return
        }

        fragment.customPlayerController?.showBottomControllerWithAnimation()
        val v = binding.playButton
        v.animateHideToBottomByHeight()
        binding.exoProgress.requestFocus()
    }

}
