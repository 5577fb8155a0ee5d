/*
 * Activity callback that sends the rating together with the last show. If there is no last show,
 * nothing is sent, and the callback still returns Unit.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.ui.base.AbsActivity

@Suppress("FunctionName")
internal fun UserRatingSubmitter(fragment: TvShowVLCPlayerFragment, rating: Int) = { _: AbsActivity ->
    fragment.mediaViewModel.lastTvShow?.let { show ->
        fragment.playerViewModel.setUserRating(rating, show)
    }
    Unit
}
