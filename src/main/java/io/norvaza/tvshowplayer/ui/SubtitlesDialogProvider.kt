/*
 * Builds the subtitles dialog from the player view model's current subtitle number and names.
 * Selecting calls enableSubtitles and turning off calls disableSubtitles on that same view model.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showSubtitlesDialog

internal class SubtitlesDialogProvider(
    private val contextNotNull: Context,
    private val fragment: TvShowPlayerFragment
) : Function0<Dialog> {
    override fun invoke(): Dialog = showSubtitlesDialog(contextNotNull,
        selectedSubtitleIndex = fragment.playerViewModel.currentSubtitleNumber,
        subtitles = fragment.playerViewModel.subtitlesNames,
        onSelect = EnableSubtitlesReference(fragment.playerViewModel),
        onTurnOff = DisableSubtitlesReference(fragment.playerViewModel)
    )
}
