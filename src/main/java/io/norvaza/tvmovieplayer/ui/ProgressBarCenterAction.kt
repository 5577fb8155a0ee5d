/*
 * Handles center on the progress bar. It always runs the fragment's play-button handler, after
 * first restoring the play button and top controller in most cases.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight

class ProgressBarCenterAction(private val fragment: MovieVLCPlayerFragment) :
    () -> Unit {
    override operator fun invoke() {
        // The restore is skipped only when the network is connected and playback has ended.
        if (!fragment.isNetworkConnected || !fragment.playerViewModel.isEnded) {
            fragment.controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
            fragment.customPlayerController?.showTopControllerWithAnimation()
        }
        fragment.onPlayButtonClick()
    }
}
