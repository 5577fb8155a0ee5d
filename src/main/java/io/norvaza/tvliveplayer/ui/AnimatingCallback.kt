package io.norvaza.tvliveplayer.ui

/**
 * Indicates the animation status of the player ui.
 * */
private val LiveTvPlayerFragment.animatingCallback: (animating: Boolean) -> Unit
    get() = this@animatingCallback::onAnimating
