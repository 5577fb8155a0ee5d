/*
 * Adapts the fragment's onAnimating method to a plain (Boolean) -> Unit callback for callers
 * expecting that type.
 */
package io.norvaza.tvsportplayer.ui

/**
 * Callable reference to [SportPlayerFragment.onAnimating].
 */
internal class AnimatingReference(private val receiver: SportPlayerFragment) : (Boolean) -> Unit {
    override fun invoke(animating: Boolean) = receiver.onAnimating(animating)
}
