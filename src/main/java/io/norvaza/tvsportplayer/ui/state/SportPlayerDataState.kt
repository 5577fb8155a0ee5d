/*
 * Sealed result of loading sport data: Loading carries nothing, Error holds a data error type, and
 * success holds a sport event.
 */
package io.norvaza.tvsportplayer.ui.state

import io.norvaza.core.error.DataErrorType
import io.norvaza.data.entity.SportEvent

sealed class SportPlayerDataState {
    object Loading : SportPlayerDataState()
    data class Error(val error: DataErrorType) : SportPlayerDataState()
    data class SuccessSportMediaData(val sportEvent: SportEvent) : SportPlayerDataState()
}
