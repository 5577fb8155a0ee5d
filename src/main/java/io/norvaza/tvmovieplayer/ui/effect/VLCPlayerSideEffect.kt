/*
 * One-off VLC player events; the single case carries a VLCResizeMode for a snackbar.
 */
package io.norvaza.tvmovieplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.VLCResizeMode

sealed class VLCPlayerSideEffect {
    data class ShowResizeSnackBar(val resizeMode: VLCResizeMode) : VLCPlayerSideEffect()
}
