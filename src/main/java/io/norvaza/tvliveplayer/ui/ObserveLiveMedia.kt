/*
 * Collects live media states into the fragment. On success it records the item for auto-start,
 * gives it to the player, and refreshes the info, guide and buffer views. On error it clears
 * auto-start and reports the error.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.state.LivePlayerDataState
import kotlinx.coroutines.flow.collectLatest

suspend fun LiveTvPlayerFragment.observeLiveMedia() {
    // collectLatest cancels a handler that is still running when a newer state arrives.
    mediaViewModel.liveMediaFlow.collectLatest {
        when (it) {
            is LivePlayerDataState.Loading -> handleLoading(true)
            is LivePlayerDataState.SuccessLiveMediaData -> {
                settingsViewModel.setAutoStartLiveTvId(it.liveTv.id)
                playerViewModel.setMedia(it.liveTv)
                updateInfo(it.liveTv)
                updateTvGuideInfo(it.liveTv.title, it.liveTv.imageUrl)
                updateLiveTvBuffer(it.liveTv)
            }
            is LivePlayerDataState.Error -> {
                settingsViewModel.removeAutoStartLiveTvId()
                handleError(it.error)
            }
            else -> {}
        }
    }
}
