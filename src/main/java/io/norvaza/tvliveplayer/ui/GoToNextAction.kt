/*
 * Adapts the fragment's next-item step to an activity callback, ignoring the activity passed in.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvcoreui.ui.base.AbsActivity

class GoToNextAction(private val fragment: LiveTvPlayerFragment) : (AbsActivity) -> Unit {
    override fun invoke(activity: AbsActivity) {
        fragment.goToNextLiveTv()
    }
}
