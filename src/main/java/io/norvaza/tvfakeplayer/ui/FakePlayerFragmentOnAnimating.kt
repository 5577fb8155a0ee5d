/*
 * Adapts a Boolean callback to the fragment's onAnimating and forwards whether animation is
 * running.
 */
package io.norvaza.tvfakeplayer.ui

class FakePlayerFragmentOnAnimating(private val fragment: FakePlayerFragment) : (Boolean) -> Unit {
    override fun invoke(animating: Boolean) {
        fragment.onAnimating(animating)
    }
}
