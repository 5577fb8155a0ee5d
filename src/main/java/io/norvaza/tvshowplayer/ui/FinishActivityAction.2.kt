/*
 * A no-argument callback that ends the fragment's host activity, and does nothing once the
 * fragment is detached.
 */
package io.norvaza.tvshowplayer.ui

/**
 * Finishes the host activity
 */
class FinishActivityAction(
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }

}
