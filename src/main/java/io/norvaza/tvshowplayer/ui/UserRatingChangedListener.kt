/*
 * Receives a picked rating, wraps it in SetUserRatingAction, and hands that to the fragment's
 * ifNetworkConnected.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.ui.ifNetworkConnected

internal class UserRatingChangedListener(
    private val fragment: TvShowPlayerFragment,
) : (Int) -> Unit {

    override fun invoke(rating: Int) {
        fragment.ifNetworkConnected(SetUserRatingAction(fragment, rating))
    }

}
