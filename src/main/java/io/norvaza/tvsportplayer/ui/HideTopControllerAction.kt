/*
 * Hides the custom player controller with animation, and is skipped when the controller is null.
 */
package io.norvaza.tvsportplayer.ui

internal class HideTopControllerAction(private val fragment: SportVLCPlayerFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
