package io.norvaza.tvliveplayer.ui

/**
 * Hides the player controller.
 * */
private val LiveTvPlayerFragment.hideControllerAction: () -> Unit
    get() = {
        customPlayerController?.hideControllerWithAnimation()
    }
