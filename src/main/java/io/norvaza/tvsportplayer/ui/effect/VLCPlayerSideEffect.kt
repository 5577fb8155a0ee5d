/*
 * The only effect case carries a VLC resize mode for a snack bar.
 */
package io.norvaza.tvsportplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.VLCResizeMode

sealed class VLCPlayerSideEffect {
    data class ShowResizeSnackBar(val resizeMode: VLCResizeMode) : VLCPlayerSideEffect()
}
