/*
 * Passes a player UI state unchanged to the fragment's updatePlayerUI.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState

private inline fun TvShowPlayerFragment.handlePlayerUIState(state: TvShowPlayerUIState) {
    updatePlayerUI(state)
}
