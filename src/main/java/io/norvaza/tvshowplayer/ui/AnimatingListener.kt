/*
 * Turns the fragment's onAnimating into a (Boolean) -> Unit callback that passes each animation
 * flag straight through.
 */
package io.norvaza.tvshowplayer.ui

internal class AnimatingListener (private val activity: TvShowVLCPlayerFragment): (Boolean) -> Unit {
    override fun invoke(isAnimation: Boolean) {
        activity.onAnimating(isAnimation)
    }
}
