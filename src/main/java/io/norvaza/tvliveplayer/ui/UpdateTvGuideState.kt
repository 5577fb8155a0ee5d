/*
 * Applies a guide state to the fragment. Loading turns loading on. Success turns it off and shows
 * the programs. Error turns it off and reports the error. Any other state is ignored.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.state.LivePlayerDataState

fun LiveTvPlayerFragment.updateTvGuideState(state: LivePlayerDataState) {
    when (state) {
        is LivePlayerDataState.Loading -> handleLoading(true)
        is LivePlayerDataState.SuccessTvGuideData -> {
            handleLoading(false)
            updateTvGuidePrograms(state.programs)
        }
        is LivePlayerDataState.Error -> {
            handleLoading(false)
            handleError(state.error)
        }
        else -> {}
    }
}
