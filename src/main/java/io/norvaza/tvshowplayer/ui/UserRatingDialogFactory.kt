/*
 * Builds a UserRatingDialog seeded with the last show's rating, shows it, and returns it.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.dialog.UserRatingDialog

internal class UserRatingDialogFactory(
    private val context: Context,
    private val fragment: TvShowPlayerFragment,
) : () -> Dialog {

    override fun invoke(): Dialog {
        // The initial rating is null when no show is loaded; changes go through
        // UserRatingChangedListener.
        val dialog = UserRatingDialog(
            context,
            fragment.mediaViewModel.lastTvShow?.userRating,
            UserRatingChangedListener(fragment),
        )

        dialog.show()
        return dialog
    }

}
