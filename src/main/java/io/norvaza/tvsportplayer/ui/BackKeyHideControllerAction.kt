/*
 * Hides the fragment's player controller with animation, or does nothing when that controller is
 * null.
 */
package io.norvaza.tvsportplayer.ui

internal class BackKeyHideControllerAction(
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }

}
