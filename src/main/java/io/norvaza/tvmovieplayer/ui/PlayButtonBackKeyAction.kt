/*
 * Hides the whole player controller with animation when back is pressed on the play button; does
 * nothing if the controller is null.
 */
package io.norvaza.tvmovieplayer.ui

internal class PlayButtonBackKeyAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
