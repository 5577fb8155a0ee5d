/*
 * Hides the bottom controller with animation, if the fragment has a controller.
 */
package io.norvaza.tvmovieplayer.ui

internal class ProgressBarHideAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideBottomControllerWithAnimation()
    }
}
