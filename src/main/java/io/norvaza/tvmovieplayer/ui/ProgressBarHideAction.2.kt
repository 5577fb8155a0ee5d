/*
 * Hides the bottom controller with an animation, if the fragment's controller exists.
 */
package io.norvaza.tvmovieplayer.ui

class ProgressBarHideAction(
    private val fragment: MovieVLCPlayerFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.customPlayerController?.hideBottomControllerWithAnimation()
    }
}
