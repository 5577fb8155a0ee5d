/*
 * Moves from the play button to the seek bar: slides the button down, hides the top controller,
 * then focuses the progress bar.
 */
package io.norvaza.tvshowplayer.ui

import android.widget.ImageView
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight

internal class PlayButtonHideAction(
    private val fragment: TvShowPlayerFragment,
    private val playButton: ImageView
) : () -> Unit {
    override fun invoke() {
        // Only an existing, non-activated progress bar blocks the transition
        if (fragment.controllerLayoutBinding?.exoProgress?.isActivated == false) return
        playButton.animateHideToBottomByHeight()
        fragment.customPlayerController?.hideTopControllerWithAnimation()
        // Focus is requested last, once the play button is leaving, so the seek bar takes the next
        // key presses.
        fragment.controllerLayoutBinding?.exoProgress?.requestFocus()
    }
}
