/*
 * One-shot UI events from the live player: snackbars for the resize mode (standard or VLC),
 * reminder info and subtitle state, and a request to open the first-reminder dialog.
 */
package io.norvaza.tvliveplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo

sealed class LivePlayerSideEffect {
    data class ShowResizeSnackBar(val resizeMode: ResizeMode) : LivePlayerSideEffect()
    data class ShowVLCResizeSnackBar(val resizeMode: VLCResizeMode) : LivePlayerSideEffect()
    data class ShowInfoReminderSnackBar(val reminderTypeInfo: ReminderTypeInfo) : LivePlayerSideEffect()
    data class ShowSubtitleSnackBar(val subtitlesState: SubtitlesState) : LivePlayerSideEffect()
    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object ShowFirstReminderDialog : LivePlayerSideEffect()
}
