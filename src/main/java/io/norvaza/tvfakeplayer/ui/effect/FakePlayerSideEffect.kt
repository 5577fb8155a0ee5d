/*
 * Sealed player side effects; the single case carries the ResizeMode a resize snackbar reports.
 */
package io.norvaza.tvfakeplayer.ui.effect

import io.norvaza.tvcoreplayer.utils.ResizeMode

sealed class FakePlayerSideEffect {
    data class ShowResizeSnackBar(val resizeMode: ResizeMode) : FakePlayerSideEffect()
}
