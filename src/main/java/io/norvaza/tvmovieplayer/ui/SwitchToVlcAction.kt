/*
 * Forwards the canPlay flag to the fragment's switch to the VLC player.
 */
package io.norvaza.tvmovieplayer.ui

class SwitchToVlcAction(private val fragment: MoviePlayerFragment) : (Boolean) -> Unit {

    override fun invoke(canPlay: Boolean) {
        fragment.switchToVLCPlayer(canPlay)
    }
}
