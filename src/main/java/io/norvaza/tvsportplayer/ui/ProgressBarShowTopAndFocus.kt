/*
 * Slides the play button up, focuses it and shows the top controller, all without calling the
 * fragment's play-button handler.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

internal class ProgressBarShowTopAndFocus(
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }

}
