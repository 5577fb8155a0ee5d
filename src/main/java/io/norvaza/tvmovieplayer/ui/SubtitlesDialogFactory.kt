/*
 * Builds the subtitles dialog on demand from the player view model's current subtitle number and
 * subtitle names. It wires the enable and disable callbacks to that same view model.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSubtitlesDialog

class SubtitlesDialogFactory(
    private val context: Context,
    private val fragment: MovieVLCPlayerFragment
) :
    () -> Dialog {
    /**
     * These values are read on each invocation, so the dialog shows the state at the moment it
     * opens.
     */
    override fun invoke() = showSubtitlesDialog(
        context,
        fragment.playerViewModel.currentSubtitleNumber,
        fragment.playerViewModel.subtitlesNames,
        EnableSubtitlesFunction(fragment.playerViewModel),
        DisableSubtitlesFunction(fragment.playerViewModel)
    )
}
