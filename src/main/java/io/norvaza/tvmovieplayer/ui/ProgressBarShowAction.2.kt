/*
 * Brings the play button up from the bottom, focuses it and shows the top controller. Each step is
 * skipped when the binding or controller is null.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

class ProgressBarShowAction(
    private val fragment: MovieVLCPlayerFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }
}
