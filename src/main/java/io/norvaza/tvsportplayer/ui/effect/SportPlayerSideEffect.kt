/*
 * The only effect case is a snack bar request carrying a resize mode.
 */
package io.norvaza.tvsportplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.ResizeMode

sealed class SportPlayerSideEffect {
    data class ShowResizeSnackBar(val resizeMode: ResizeMode) : SportPlayerSideEffect()
}
