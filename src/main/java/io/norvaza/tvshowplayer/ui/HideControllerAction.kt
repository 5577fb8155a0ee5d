/*
 * Hides the custom player controller with an animation; nothing happens when the controller is
 * null.
 */
package io.norvaza.tvshowplayer.ui

private class HideControllerAction(private val fragment: TvShowPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
