/*
 * Forwards a chosen rating by handing a rating action to the fragment's ifNetworkConnected helper.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.ui.ifNetworkConnected

class UserRatingSelectionListener(private val fragment: MovieVLCPlayerFragment) :
    (Int) -> Unit {
    override fun invoke(rating: Int) =
        fragment.ifNetworkConnected(RatingActivityAction(fragment, rating))
}
