/*
 * Back-key callback for the play button, which hides the whole player controller with animation.
 */
package io.norvaza.tvshowplayer.ui

class PlayButtonBackAction(
    private val fragment: TvShowVLCPlayerFragment
): () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }

}
