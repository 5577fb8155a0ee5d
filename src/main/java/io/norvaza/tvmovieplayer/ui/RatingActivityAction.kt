/*
 * Applies a chosen rating to the fragment's last movie through the player view model, ignoring the
 * activity argument.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.ui.base.AbsActivity

class RatingActivityAction(
    private val fragment: MovieVLCPlayerFragment,
    private val rating: Int
) :
    (AbsActivity) -> Unit {
    override fun invoke(activity: AbsActivity) {
        // If there is no last movie, the rating is dropped without any call.
        fragment.mediaViewModel.lastMovie?.let { movie ->
            fragment.playerViewModel.setUserRating(rating, movie)
        }
    }
}
