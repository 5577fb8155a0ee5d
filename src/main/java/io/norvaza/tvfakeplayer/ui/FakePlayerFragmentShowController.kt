/*
 * Shows the fragment's custom player controller with animation, and does nothing when the
 * controller is null.
 */
package io.norvaza.tvfakeplayer.ui

class FakePlayerFragmentShowController(private val fragment: FakePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.showControllerWithAnimation()
    }
}
