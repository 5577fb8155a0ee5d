/*
 * A callback that hides the controller with animation. It does nothing when the controller is
 * null.
 */
package io.norvaza.tvshowplayer.ui

internal class TopControllerHideAction(private val fragment: TvShowPlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
