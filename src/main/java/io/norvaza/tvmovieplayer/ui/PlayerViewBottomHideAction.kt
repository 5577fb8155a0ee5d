/*
 * Switches the controls to seek-bar mode: shows the bottom controller, slides the play button away
 * and focuses the progress bar.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding

internal class PlayerViewBottomHideAction(
    private val binding: MovieControllerLayoutBinding,
    private val fragment: MoviePlayerFragment
) : () -> Unit {

    override fun invoke() {
        // The bottom controller's activated flag gates the whole action; when it is off, nothing
        // is shown, hidden or focused.
        if (!binding.bottomController.isActivated) return
        fragment.customPlayerController?.showBottomControllerWithAnimation()
        binding.playButton.animateHideToBottomByHeight()
        binding.exoProgress.requestFocus()
    }
}
