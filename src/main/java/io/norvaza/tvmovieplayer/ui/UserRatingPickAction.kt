/*
 * Takes a picked rating and hands UserRatingAction for that rating to the fragment's
 * ifNetworkConnected.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.ui.ifNetworkConnected

class UserRatingPickAction(private val fragment: MoviePlayerFragment) : (Int) -> Unit {

    override fun invoke(rating: Int) {
        fragment.ifNetworkConnected(UserRatingAction(fragment, rating))
    }
}
