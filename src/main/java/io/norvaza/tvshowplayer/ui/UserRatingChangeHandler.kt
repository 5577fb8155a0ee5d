/*
 * Maps a chosen rating to a submitter callback and passes it to ifNetworkConnected on the
 * fragment.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.ui.ifNetworkConnected

@Suppress("FunctionName")
internal fun UserRatingChangeHandler(fragment: TvShowVLCPlayerFragment) = { rating: Int ->
    fragment.ifNetworkConnected(UserRatingSubmitter(fragment, rating))
}
