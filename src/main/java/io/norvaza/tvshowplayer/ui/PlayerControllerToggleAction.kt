/*
 * Forwards to the fragment's onPlayButtonClick, then resets the episodes counter and re-shows the
 * controls as the reset action does.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding

internal class PlayerControllerToggleAction(private val fragment: TvShowPlayerFragment, private val layout: TvShowControllerLayoutBinding) : () -> Unit {
    override fun invoke() {
        fragment.onPlayButtonClick()
        fragment.playerViewModel.resetEpisodesCounter()
        // Activated bottom controller: full controller plus play button, play button focused;
        // otherwise top bar only, with focus on the back button.
        if (layout.bottomController.isActivated) {
            fragment.customPlayerController?.showControllerWithAnimation()
            layout.playButton.animateShowFromBottomByHeight()
            layout.playButton.requestFocus()
        } else {
            fragment.customPlayerController?.showTopControllerWithAnimation()
            layout.backButton.requestFocus()
        }
    }
}
