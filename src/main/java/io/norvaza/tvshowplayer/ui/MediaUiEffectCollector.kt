/*
 * Collects the media view model's side effects and, for a trial-account effect, shows the
 * content-unavailable dialog with the context from runWithContext; every other effect is ignored.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvshowplayer.ui.effect.TvShowPlayerSideEffect

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TvShowVLCPlayerFragment.collectMediaUiEffect() {
    // With collectLatest, a newer effect cancels a handler that is still running.
    mediaViewModel.mediaUiEffect.collectLatest { state ->
        when(state) {
            is TvShowPlayerSideEffect.ShowTrialAccountDialog -> {
                runWithContext {
                    showContentUnavailableDialog(context = it)
                }
            }

            else -> { }
        }
    }
}
