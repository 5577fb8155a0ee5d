/*
 * Adapts the fragment's next-channel navigation to a callback that takes an AbsActivity, which it
 * ignores.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvcoreui.ui.base.AbsActivity

private class NextLiveTvAction(
    private val fragment: LiveTvVLCPlayerFragment
) : (AbsActivity) -> Unit {
    override fun invoke(it: AbsActivity) {
        fragment.goToNextLiveTv()
    }

}
