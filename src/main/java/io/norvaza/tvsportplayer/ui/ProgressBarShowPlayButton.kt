/*
 * Runs the fragment's play-button handler, slides the play button up, focuses it and shows the top
 * controller. A null binding or controller skips only the matching steps.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

internal class ProgressBarShowPlayButton(
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onPlayButtonClick()
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }

}
