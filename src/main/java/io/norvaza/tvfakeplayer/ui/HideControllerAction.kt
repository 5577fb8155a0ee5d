/*
 * Hides the fragment's custom player controller with animation, skipping it while null.
 */
package io.norvaza.tvfakeplayer.ui

internal class HideControllerAction(private val fragment: FakePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
