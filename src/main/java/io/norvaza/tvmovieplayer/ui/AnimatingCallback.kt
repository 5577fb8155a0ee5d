/*
 * Function object that forwards each animating flag to the fragment's onAnimating.
 */
package io.norvaza.tvmovieplayer.ui

class AnimatingCallback(private val fragment: MovieVLCPlayerFragment) : (Boolean) -> Unit
{
    override fun invoke(animating: Boolean)
    {
        fragment.onAnimating(animating)
    }
}
