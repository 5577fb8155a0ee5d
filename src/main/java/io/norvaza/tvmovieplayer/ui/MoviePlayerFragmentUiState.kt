/*
 * Passes a player UI state unchanged to updatePlayerUI for rendering.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.ui.state.MoviePlayerUIState

fun MoviePlayerFragment.updatePlayerUiState(state: MoviePlayerUIState) {
    updatePlayerUI(state)
}
