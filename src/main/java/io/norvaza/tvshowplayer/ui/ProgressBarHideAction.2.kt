/*
 * Callback that hides only the bottom controller, with animation.
 */
package io.norvaza.tvshowplayer.ui

class ProgressBarHideAction(
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.customPlayerController?.hideBottomControllerWithAnimation()
    }

}
