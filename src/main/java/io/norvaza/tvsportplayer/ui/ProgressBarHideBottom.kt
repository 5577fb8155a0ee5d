/*
 * Hides the bottom controller with animation, or does nothing when the fragment's controller is
 * null.
 */
package io.norvaza.tvsportplayer.ui

internal class ProgressBarHideBottom(
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideBottomControllerWithAnimation()
    }

}
