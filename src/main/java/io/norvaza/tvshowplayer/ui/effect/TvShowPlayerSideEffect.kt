/*
 * Defines one-off effects: a trial-account dialog carrying no data, and a resize snackbar carrying
 * the ResizeMode to show.
 */
package io.norvaza.tvshowplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.ResizeMode

sealed class TvShowPlayerSideEffect {
    object ShowTrialAccountDialog : TvShowPlayerSideEffect()
    data class ShowResizeSnackBar(val resizeMode: ResizeMode) : TvShowPlayerSideEffect()
}
