/*
 * Screen contract for the VLC sport player that mirrors SportPlayerScreen with VLC states, a
 * resize mode of its own and a progress position pushed on each update.
 */
package io.norvaza.tvsportplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvsportplayer.ui.state.SportVLCPlayerUIState

interface SportVLCPlayerScreen{

    fun onPlayButtonClick()

    fun showErrorUIState(playerState: SportVLCPlayerUIState)

    fun showResizeStateUI(resizeMode: VLCResizeMode)

    fun showOpeningStateUI(playerState: SportVLCPlayerUIState)
    fun showPlayingStateUI(playerState: SportVLCPlayerUIState)
    fun showBufferingStateUI(playerState: SportVLCPlayerUIState)
    fun showReadyStateUI(playerState: SportVLCPlayerUIState)
    fun showEndedStateUI(playerState: SportVLCPlayerUIState)
    fun showStoppedStateUI(playerState: SportVLCPlayerUIState)

    fun updateProgressPosition(position: Long)
    fun updateElementsUI(playerState: SportVLCPlayerUIState)

    fun onAnimating(isAnimating: Boolean)

    fun updatePlayerUI(playerState: SportVLCPlayerUIState){
        // A NETWORK error does not get the error screen; it falls through to the state flags just
        // like NO_ERROR.
        if(playerState.error != PlayerError.NO_ERROR && playerState.error != PlayerError.NETWORK){
            showErrorUIState(playerState)
        } else{
            // Flags are checked in this order and only the first true one is shown, so a snapshot
            // with both playing and buffering set renders as playing.
            if(playerState.opening) showOpeningStateUI(playerState)
            else if(playerState.playing) showPlayingStateUI(playerState)
            else if (playerState.buffering) showBufferingStateUI(playerState)
            else if(playerState.ready) showReadyStateUI(playerState)
            else if(playerState.stopped) showStoppedStateUI(playerState)
            else if(playerState.ended) showEndedStateUI(playerState)
        }

        // Runs for every snapshot, error or not, so elements, progress and resize mode stay
        // current.
        updateElementsUI(playerState)
        updateProgressPosition(playerState.currentPosition)
        showResizeStateUI(playerState.resizeMode)
    }
}
