/*
 * Hides the player controller with its animation; does nothing when no controller exists.
 */
package io.norvaza.tvshowplayer.ui

internal class HideControllerAction(
    private val fragment: TvShowVLCPlayerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
