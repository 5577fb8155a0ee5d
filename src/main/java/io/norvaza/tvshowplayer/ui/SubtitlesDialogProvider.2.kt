/*
 * Returns an action that opens the subtitles dialog.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import io.norvaza.tvcoreplayer.utils.showSubtitlesDialog

@Suppress("FunctionName")
internal fun SubtitlesDialogProvider(context: Context, fragment: TvShowVLCPlayerFragment) = {
    showSubtitlesDialog(
        context,
        fragment.playerViewModel.currentSubtitleNumber,
        fragment.playerViewModel.subtitlesNames,
        SubtitlesEnabler(fragment.playerViewModel),
        SubtitlesDisabler(fragment.playerViewModel)
    )
}
