/*
 * Callback that hides the fragment's custom player controller with animation, doing nothing when
 * it is null.
 */
package io.norvaza.tvsportplayer.ui

internal class HideControllerAction(private val fragment: SportPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
