/*
 * When invoked, hides the custom player controller with animation; it does nothing while the
 * controller is null.
 */
package io.norvaza.tvshowplayer.ui

internal class TopControllerHider (private val fragment: TvShowVLCPlayerFragment): () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
