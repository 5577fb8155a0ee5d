/*
 * Slides the given view down out of view, hides the top controller and moves focus to the progress
 * bar.
 */
package io.norvaza.tvsportplayer.ui

import android.widget.ImageView

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight

internal class PlayButtonHorizontalAction(
    private val view: ImageView,
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        view.animateHideToBottomByHeight()
        fragment.customPlayerController?.hideTopControllerWithAnimation()
        // The binding or progress bar being null skips only this focus step.
        fragment.controllerLayoutBinding?.exoProgress?.requestFocus()
    }

}
