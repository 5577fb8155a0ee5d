/*
 * Drives the player screen from the media view model's live-media flow. A loading state shows the
 * loader. A successful load saves the channel ID for auto-start, then pushes the channel to the
 * player, the info views, the guide header and the buffer. An error clears that saved ID, hides
 * loading and reports the error. collectLatest cancels unfinished handling when a newer state
 * arrives, and collect suspends while the flow runs.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.state.LivePlayerDataState

import kotlinx.coroutines.flow.collectLatest

internal class LiveMediaCollector(
    private val fragment: LiveTvVLCPlayerFragment
) {
    suspend fun collect() {
        fragment.mediaViewModel.liveMediaFlow.collectLatest {

            when (it) {
                is LivePlayerDataState.Loading -> {
                    fragment.handleLoading(true)
                }
                is LivePlayerDataState.SuccessLiveMediaData -> {
                    fragment.settingsViewModel.setAutoStartLiveTvId(it.liveTv.id)

                    fragment.playerViewModel.setMedia(it.liveTv)
                    fragment.updateInfo(it.liveTv)
                    fragment.updateTvGuideInfo(it.liveTv.title, it.liveTv.imageUrl)

                    fragment.updateLiveTvBuffer(it.liveTv)
                }
                is LivePlayerDataState.Error -> {
                    // Removes the auto-start ID that the success branch stores.
                    fragment.settingsViewModel.removeAutoStartLiveTvId()
                    fragment.handleLoading(false)
                    fragment.handleError(it.error)
                }
                else -> Unit
            }

        }
    }

}
