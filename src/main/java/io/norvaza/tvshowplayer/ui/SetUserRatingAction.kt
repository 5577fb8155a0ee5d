/*
 * Callback that ignores the activity it is given and sends the held rating for the fragment's last
 * show.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.tvcoreui.ui.base.AbsActivity

internal class SetUserRatingAction(
    private val fragment: TvShowPlayerFragment,
    private val rating: Int,
) : (AbsActivity) -> Unit {

    override fun invoke(activity: AbsActivity) {
        // Skipped when lastTvShow is null.
        fragment.mediaViewModel.lastTvShow?.let { tvShow: TvShow -> fragment.playerViewModel.setUserRating(rating, tvShow) }
    }

}
