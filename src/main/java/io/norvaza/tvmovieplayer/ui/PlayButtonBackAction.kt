/*
 * Hides the whole player controller with an animation when back is pressed on the play button.
 */
package io.norvaza.tvmovieplayer.ui

class PlayButtonBackAction(private val fragment: MovieVLCPlayerFragment) :
    () -> Unit {
    override operator fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
