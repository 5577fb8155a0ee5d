/*
 * Maps media data states onto fragment calls: Loading calls handleLoading(true), Error passes its
 * error to handleError, and any other state is ignored.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvsportplayer.ui.state.SportPlayerDataState

internal class SportMediaDataHandler(private val fragment: SportPlayerFragment) :
    suspend (SportPlayerDataState) -> Unit {
    override suspend fun invoke(state: SportPlayerDataState) {
        when (state) {
            is SportPlayerDataState.Loading -> fragment.handleLoading(true)

            is SportPlayerDataState.SuccessSportMediaData -> {
                // On success the title is set first, then the player media is loaded from the same
                // sport event.
                fragment.updateTitle(state.sportEvent)

                fragment.updatePlayerMedia(
                    state.sportEvent,
                    fragment.isPlayingBeforeStop.not()
                )

                // The bottom controller is deactivated unless the player view model reports that
                // playback has ended.
                if (!fragment.playerViewModel.isEnded) fragment.deactivateBottomController()
            }

            is SportPlayerDataState.Error -> fragment.handleError(state.error)

            else -> Unit
        }
    }
}
