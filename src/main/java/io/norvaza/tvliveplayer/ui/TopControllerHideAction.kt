/*
 * Hides the fragment's custom player controller with animation. Nothing happens when the
 * controller is null.
 */
package io.norvaza.tvliveplayer.ui

class TopControllerHideAction(private val fragment: LiveTvVLCPlayerFragment):(()-> Unit) {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
