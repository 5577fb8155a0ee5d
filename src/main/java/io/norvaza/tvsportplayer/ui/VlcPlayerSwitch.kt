/*
 * Adapts switchToVLCPlayer to a (Boolean) -> Unit callback, forwarding the flag unchanged.
 */
package io.norvaza.tvsportplayer.ui

class VlcPlayerSwitch(private val fragment: SportPlayerFragment) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.switchToVLCPlayer(enabled)
    }
}
