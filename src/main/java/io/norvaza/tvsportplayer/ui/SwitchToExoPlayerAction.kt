/*
 * Forwards the dialog's boolean choice to the fragment's switchToExoPlayer.
 */
package io.norvaza.tvsportplayer.ui

internal class SwitchToExoPlayerAction(private val fragment: SportVLCPlayerFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.switchToExoPlayer(p1)
    }

}
