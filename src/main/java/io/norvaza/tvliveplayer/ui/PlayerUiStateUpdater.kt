package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.state.LivePlayerUIState

/**
 * Updates ui state of the player
 * */
private val LiveTvPlayerFragment.playerUiStateUpdater: suspend (LivePlayerUIState) -> Unit
    get() = this@playerUiStateUpdater::updatePlayerUI
