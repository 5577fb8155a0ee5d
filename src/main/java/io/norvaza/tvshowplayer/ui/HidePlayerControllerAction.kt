/*
 * Hides the whole player controller with animation; a null controller makes this a no-op.
 */
package io.norvaza.tvshowplayer.ui

internal class HidePlayerControllerAction(private val fragment: TvShowPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
