/*
 * Collects the media view model's effect stream for the fragment. It shows the content-unavailable
 * dialog only for the trial-account effect and ignores every other effect.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvshowplayer.ui.effect.TvShowPlayerSideEffect

import kotlinx.coroutines.flow.collectLatest

private suspend inline fun TvShowPlayerFragment.collectMediaUiEffect() {
    mediaViewModel.mediaUiEffect.collectLatest { event ->
        if (event is TvShowPlayerSideEffect.ShowTrialAccountDialog)
            runWithContext {
                showContentUnavailableDialog(it)
            }
    }
}
