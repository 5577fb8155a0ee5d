/*
 * On a left or right press from the play button, hides the button downward and hides the top
 * controller, then moves focus to the progress bar.
 */
package io.norvaza.tvmovieplayer.ui

import android.widget.ImageView

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight

class PlayButtonDpadAction(
    private val view: ImageView,
    private val fragment: MovieVLCPlayerFragment
) : () -> Unit {
    override operator fun invoke() {
        view.animateHideToBottomByHeight()
        fragment.customPlayerController?.hideTopControllerWithAnimation()
        fragment.controllerLayoutBinding?.exoProgress?.requestFocus()
    }
}
