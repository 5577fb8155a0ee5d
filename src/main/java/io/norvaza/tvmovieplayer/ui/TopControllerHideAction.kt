/*
 * Hides the entire player controller with animation, if the fragment has one.
 */
package io.norvaza.tvmovieplayer.ui

internal class TopControllerHideAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
