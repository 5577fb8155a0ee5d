/*
 * Shows a data error alert for the given error; dismissing it finishes the activity through
 * ErrorDialogDismissAction.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

internal class ShowErrorAlertAction(
    private val error: DataErrorType,
    private val fragment: TvShowPlayerFragment
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // A new ErrorDialog is created on each call.
        ErrorDialog().showDataErrorAlert(context, error, ErrorDialogDismissAction(fragment))
    }
}
