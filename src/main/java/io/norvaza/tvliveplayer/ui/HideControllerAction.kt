package io.norvaza.tvliveplayer.ui

class HideControllerAction(private val fragment: LiveTvPlayerFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing while the fragment has no player controller.
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
