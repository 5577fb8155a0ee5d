/*
 * Moves from the play button to the seek bar: the button slides down, the top controller hides,
 * and focus goes to the progress bar.
 */
package io.norvaza.tvshowplayer.ui

import android.widget.ImageView

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight

class PlayButtonLeftRightAction(
    private val view: ImageView,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        view.animateHideToBottomByHeight()
        fragment.customPlayerController?.hideTopControllerWithAnimation()
        fragment.controllerLayoutBinding?.exoProgress?.requestFocus()
    }

}
