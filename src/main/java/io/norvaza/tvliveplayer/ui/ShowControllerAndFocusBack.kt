/*
 * Shows the player controller with animation, then requests focus for its back button. Either step
 * is skipped when its view is null.
 */
package io.norvaza.tvliveplayer.ui

internal class ShowControllerAndFocusBack(
    private val fragment: LiveTvVLCPlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.showControllerWithAnimation()
        fragment.controllerLayoutBinding?.backButton?.requestFocus()
    }

}
