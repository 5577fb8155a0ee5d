/*
 * Sends the captured rating for the last movie to the player view model, and does nothing when no
 * last movie is known.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.ui.base.AbsActivity

class UserRatingAction(
    private val fragment: MoviePlayerFragment,
    private val rating: Int
) : (AbsActivity) -> Unit {
    override fun invoke(activity: AbsActivity) {
        fragment.mediaViewModel.lastMovie?.let {
            fragment.playerViewModel.setUserRating(rating, it)
        }
    }
}
