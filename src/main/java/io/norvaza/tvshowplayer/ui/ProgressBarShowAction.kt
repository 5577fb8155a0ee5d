/*
 * Brings back the play button with focus and shows the top controller, without calling
 * onPlayButtonClick; null bindings skip steps.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

internal class ProgressBarShowAction(private val fragment: TvShowPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        fragment.controllerLayoutBinding?.playButton?.requestFocus()
        fragment.customPlayerController?.showTopControllerWithAnimation()
    }
}
