/*
 * Forwards to onPlayButtonClick, then slides the play button back up, focuses it and shows the top
 * controller.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

internal class ProgressBarPlayAction(private val fragment: TvShowPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.onPlayButtonClick()
        // Null bindings skip these steps.
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }
}
