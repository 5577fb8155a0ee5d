/*
 * Moves from the play button to the seek bar: it slides the play button down out of view, hides
 * the top controller, then focuses the progress bar.
 */
package io.norvaza.tvmovieplayer.ui

import android.widget.ImageView

import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight

internal class PlayButtonHorizontalKeyAction(
    private val playButton: ImageView,
    private val fragment: MoviePlayerFragment
) : () -> Unit {

    override fun invoke() {
        playButton.animateHideToBottomByHeight()
        fragment.customPlayerController?.hideTopControllerWithAnimation()
        // Focus is requested last, after the play button has started hiding; each step is skipped
        // if its binding or controller is null.
        fragment.controllerLayoutBinding?.exoProgress?.requestFocus()
    }
}
