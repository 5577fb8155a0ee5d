/*
 * Models the outcome of loading live-player data as a closed set: loading, a live channel, a guide
 * program list, or an error.
 */
package io.norvaza.tvliveplayer.ui.state

import io.norvaza.core.error.DataErrorType
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.livetv.LiveTv

/**
 * Because the class is sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class LivePlayerDataState {

    object Loading: LivePlayerDataState()

    data class SuccessLiveMediaData(
        val liveTv: LiveTv
    ): LivePlayerDataState()

    data class SuccessTvGuideData(
        val programs: List<ProgramUi>
    ): LivePlayerDataState()

    data class Error(
        val error: DataErrorType
    ): LivePlayerDataState()
}
