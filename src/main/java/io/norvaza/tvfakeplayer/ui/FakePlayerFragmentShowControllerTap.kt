/*
 * Makes the same animated show call as FakePlayerFragmentShowController, and skips it when the
 * controller is null.
 */
package io.norvaza.tvfakeplayer.ui

class FakePlayerFragmentShowControllerTap(private val fragment: FakePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.showControllerWithAnimation()
    }
}
