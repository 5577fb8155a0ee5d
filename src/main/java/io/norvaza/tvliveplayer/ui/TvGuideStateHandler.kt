/*
 * Turns TV guide data states into calls on the fragment that switch its loading display and then
 * show either the guide programs or the error.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.state.LivePlayerDataState

internal class TvGuideStateHandler(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (LivePlayerDataState) -> Unit {
    override suspend fun invoke(state: LivePlayerDataState) {
        when (state) {
            is LivePlayerDataState.Loading -> {
                fragment.handleLoading(true)
            }

            is LivePlayerDataState.SuccessTvGuideData -> {
                fragment.handleLoading(false)
                fragment.updateTvGuidePrograms(state.programs)
            }

            is LivePlayerDataState.Error -> {
                fragment.handleLoading(false)
                fragment.handleError(state.error)
            }

            else -> {
                // Ignore other states
            }
        }
    }
}
