/*
 * Maps a StatefulData changelog result onto the view model's changelog flow, turning each handled
 * state into one FlowState emission.
 */
package io.norvaza.core.viewmodel

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.stateflow.FlowState
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.response.changelog.ChangelogResponse

suspend fun ChangelogViewModel.collectChangelogState(data: StatefulData<ChangelogResponse>) {
    when (data.state) {
        State.SUCCESS -> {
            val changelog = data.data
            // A SUCCESS state with null data is emitted as an UnknownError instead of a Success.
            if (changelog != null) {
                _changelogFlow.emit(
                    FlowState.Success(changelog)
                )
            } else {
                _changelogFlow.emit(
                    FlowState.Error(DataErrorType.UnknownError())
                )
            }
        }
        // A missing error object falls back to UnknownError, so this branch never emits an error
        // without a type.
        State.ERROR -> _changelogFlow.emit(
            FlowState.Error(
                data.error ?: DataErrorType.UnknownError()
            )
        )
        State.LOADING -> _changelogFlow.emit(FlowState.Loading)
        else -> {}
    }
}
