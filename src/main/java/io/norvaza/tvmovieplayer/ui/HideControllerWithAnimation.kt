/*
 * A callback that asks the fragment's player controller, if present, to hide itself with
 * animation.
 */
package io.norvaza.tvmovieplayer.ui

internal class HideControllerWithAnimation(
    private val movieVLCPlayerFragment: MovieVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        movieVLCPlayerFragment.customPlayerController?.hideControllerWithAnimation()
    }
}
