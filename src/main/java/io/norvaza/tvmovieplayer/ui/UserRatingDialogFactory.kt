/*
 * Creates the rating dialog and shows it at once, preset to the last movie's user rating. The
 * preset is null when there is no last movie, and selections go to the connectivity-gated
 * listener.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.dialog.UserRatingDialog

class UserRatingDialogFactory(private val context: Context, private val fragment: MovieVLCPlayerFragment) :
    () -> Dialog {
    override fun invoke() =
        UserRatingDialog(
            context,
            fragment.mediaViewModel.lastMovie?.userRating,
            UserRatingSelectionListener(fragment)
        ).also { it.show() }
}
