/*
 * One-off player events; the single case asks for a snackbar for a ResizeMode.
 */
package io.norvaza.tvmovieplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.ResizeMode

sealed class MoviePlayerSideEffect {
    data class ShowResizeSnackBar(val resizeMode: ResizeMode) : MoviePlayerSideEffect()
}
