/*
 * Returns a lambda that passes each animating flag to onAnimating.
 */
package io.norvaza.tvmovieplayer.ui

fun MoviePlayerFragment.animatingCallback(): (Boolean) -> Unit = { animating ->
    onAnimating(animating)
}
