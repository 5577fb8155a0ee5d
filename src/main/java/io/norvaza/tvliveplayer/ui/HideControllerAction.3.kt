/*
 * Hides the fragment's player controller with animation, or does nothing while the controller is
 * null.
 */
package io.norvaza.tvliveplayer.ui

private class HideControllerAction(
    private val fragment: LiveTvVLCPlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }

}
