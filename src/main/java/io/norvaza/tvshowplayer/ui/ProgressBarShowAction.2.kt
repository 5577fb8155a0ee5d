/*
 * Brings back the play controls and then performs the play-button action.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

class ProgressBarShowAction(
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        // Playback counts as ended only while the network is connected, so when offline the play
        // button and top controller are always shown again.
        val isEnded = fragment.run {
            isNetworkConnected() && playerViewModel.isEnded()
        }

        if (!isEnded) {
            fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
            fragment.customPlayerController?.showTopControllerWithAnimation()
        }

        // This runs whether or not the controls were shown.
        fragment.onPlayButtonClick()
    }

}
