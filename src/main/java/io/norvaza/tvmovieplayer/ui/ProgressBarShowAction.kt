/*
 * Triggers the play-button handler, then slides the play button into view, focuses it and shows
 * the top controller. A null binding or null controller skips the matching step.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

internal class ProgressBarShowAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.onPlayButtonClick()
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }
}
