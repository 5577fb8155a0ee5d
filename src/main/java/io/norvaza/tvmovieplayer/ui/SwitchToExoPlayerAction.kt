/*
 * Forwards the Boolean flag to the fragment's switchToEXOPlayer.
 */
package io.norvaza.tvmovieplayer.ui

class SwitchToExoPlayerAction(private val fragment: MovieVLCPlayerFragment) : (Boolean) -> Unit
{
    override fun invoke(state: Boolean)
    {
        fragment.switchToEXOPlayer(state)
    }
}
