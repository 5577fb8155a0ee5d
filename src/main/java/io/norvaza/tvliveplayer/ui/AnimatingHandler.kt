/*
 * Forwards each animation on/off value straight to the fragment's onAnimating method.
 */
package io.norvaza.tvliveplayer.ui

internal class AnimatingHandler(private val fragment: LiveTvVLCPlayerFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.onAnimating(value)
    }
}
