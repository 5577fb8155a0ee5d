/*
 * Resets the episodes counter and re-shows the controls, picking which ones by whether the bottom
 * controller is activated.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding

internal class PlayerControllerResetAction(
    private val fragment: TvShowPlayerFragment,
    private val layout: TvShowControllerLayoutBinding
) : () -> Unit {
    override fun invoke() {
        fragment.playerViewModel.resetEpisodesCounter()
        // Activated: the full controller and play button come back with the play button focused;
        // otherwise only the top bar appears and the back button takes focus.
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
