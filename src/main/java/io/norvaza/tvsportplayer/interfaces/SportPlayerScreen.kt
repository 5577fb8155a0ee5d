/*
 * Screen contract for the sport player in which implementers supply the rendering for each state.
 * updatePlayerUI maps one UI state snapshot onto those callbacks.
 */
package io.norvaza.tvsportplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState

interface SportPlayerScreen{

    fun onPlayButtonClick()

    fun showErrorUIState(playerState: SportPlayerUIState)

    fun showResizeStateUI(resizeMode: ResizeMode)

    fun showIdleStateUI(playerState: SportPlayerUIState)
    fun showBufferingStateUI(playerState: SportPlayerUIState)
    fun showReadyStateUI(playerState: SportPlayerUIState)
    fun showEndedStateUI(playerState: SportPlayerUIState)

    fun updateElementsUI(playerState: SportPlayerUIState)

    fun onAnimating(isAnimating: Boolean)

    /**
     * Any error other than NO_ERROR wins over the state flags; otherwise only the first true flag
     * among idle, buffering, ready and ended is shown, and nothing is shown if all are false.
     * Elements and resize mode are refreshed every time, errors included.
     */
    fun updatePlayerUI(playerState: SportPlayerUIState){
        if(playerState.error != PlayerError.NO_ERROR){
            showErrorUIState(playerState)
        } else{
            if (playerState.idle) showIdleStateUI(playerState)
            else if (playerState.buffering) showBufferingStateUI(playerState)
            else if (playerState.ready) showReadyStateUI(playerState)
            else if (playerState.ended) showEndedStateUI(playerState)
        }

        updateElementsUI(playerState)
        showResizeStateUI(playerState.resizeMode)
    }
}
