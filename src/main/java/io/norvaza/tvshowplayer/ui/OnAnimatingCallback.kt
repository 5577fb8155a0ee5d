/*
 * Passes the animating flag straight to the fragment's onAnimating.
 */
package io.norvaza.tvshowplayer.ui

private class OnAnimatingCallback(private val fragment: TvShowPlayerFragment) :
    (Boolean) -> Unit {
    override fun invoke(animating: Boolean) {
        fragment.onAnimating(animating)
    }
}
