/*
 * Opens the subtitles dialog with the current subtitle number and subtitle list read on each call.
 * The view model's enableSubtitles and disableSubtitles are passed as its two callbacks, in that
 * order.
 */
package io.norvaza.tvfakeplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSubtitlesDialog

internal class SubtitlesDialogAction(private val contextNotNull: Context, private val fragment: FakePlayerFragment) : () -> Dialog {
    override fun invoke() = showSubtitlesDialog(
        contextNotNull,
        fragment.playerViewModel.currentSubtitleNumber,
        fragment.playerViewModel.subtitles,
        fragment.playerViewModel::enableSubtitles,
        fragment.playerViewModel::disableSubtitles
    )
}
