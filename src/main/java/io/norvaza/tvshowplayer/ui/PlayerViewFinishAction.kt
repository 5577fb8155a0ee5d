/*
 * Callback that ends the host activity, and does nothing when the fragment is detached.
 */
package io.norvaza.tvshowplayer.ui

class PlayerViewFinishAction(
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }

}
