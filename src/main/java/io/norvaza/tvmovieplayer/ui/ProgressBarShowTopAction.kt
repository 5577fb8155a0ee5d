/*
 * Works like ProgressBarShowAction but without the play-button handler: it reveals and focuses the
 * play button and shows the top controller, leaving playback as it is.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

internal class ProgressBarShowTopAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }
}
