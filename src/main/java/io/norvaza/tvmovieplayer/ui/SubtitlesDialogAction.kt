/*
 * Shows the subtitles dialog with the view model's current subtitle number and subtitle names, and
 * passes EnableSubtitlesAction for a picked position and DisableSubtitlesAction for turning them
 * off.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSubtitlesDialog

class SubtitlesDialogAction(
    private val context: Context,
    private val fragment: MoviePlayerFragment
) : () -> Dialog {

    override fun invoke(): Dialog {
        return showSubtitlesDialog(
            context,
            fragment.playerViewModel.currentSubtitleNumber,
            fragment.playerViewModel.subtitlesNames,
            EnableSubtitlesAction(fragment.playerViewModel),
            DisableSubtitlesAction(fragment.playerViewModel)
        )
    }
}
