package io.norvaza.tvsportplayer.ui

/**
 * Forwards animation state changes to the fragment.
 */
class AnimatingHandler(
    private val fragment: SportVLCPlayerFragment
) : (Boolean) -> Unit {
    /**
     * The flag reaches the fragment unchanged, whether true or false.
     */
    override fun invoke(isAnimating: Boolean) {
        fragment.onAnimating(isAnimating)
    }
}
