/*
 * Its only effect asks for a resize snackbar showing the given VLCResizeMode.
 */
package io.norvaza.tvshowplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.VLCResizeMode

sealed class VLCPlayerSideEffect {
    data class ShowResizeSnackBar(val resizeMode: VLCResizeMode) : VLCPlayerSideEffect()
}
