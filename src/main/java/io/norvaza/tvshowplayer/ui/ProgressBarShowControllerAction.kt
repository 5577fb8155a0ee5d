/*
 * Brings the controls back: slides the play button up from below, gives it focus, and shows the
 * top controller with animation.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

internal class ProgressBarShowControllerAction(
    private val fragment: TvShowVLCPlayerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }
}
