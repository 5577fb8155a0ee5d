/*
 * Returns an action that builds the rating dialog, shows it and returns it.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import io.norvaza.tvcoreplayer.dialog.UserRatingDialog

@Suppress("FunctionName")
internal fun UserRatingDialogProvider(
    context: Context,
    fragment: TvShowVLCPlayerFragment
) = {
    val lastTvShow = fragment.mediaViewModel.lastTvShow
    UserRatingDialog(context, lastTvShow?.userRating, UserRatingChangeHandler(fragment)).also {
        it.show()
    }
}
