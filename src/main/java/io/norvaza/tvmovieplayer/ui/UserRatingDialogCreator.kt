package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.dialog.UserRatingDialog

/**
 * Creates and shows a [UserRatingDialog] preset with the user rating of the last movie.
 */
internal class UserRatingDialogCreator(
    private val contextNotNull: Context,
    private val fragment: MoviePlayerFragment
) :
    Function0<Dialog> {
    /**
     * The rating is read on each call, so it follows the current last movie; it is null when there
     * is none.
     */
    override fun invoke(): Dialog = UserRatingDialog(contextNotNull,
        fragment.mediaViewModel.lastMovie?.userRating,
        UserRatingPickAction(fragment)).apply {
        // Shown before returning, so callers get an already visible dialog.
        show()
    }

}
