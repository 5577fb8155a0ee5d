/*
 * Shows the error dialog for the given data error and passes FinishActivityAction, leaving the
 * closing of the host activity to the dialog.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context

import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

/**
 * Show underlying error dialog
 */
class ShowDataErrorAlertAction(
    private val error: DataErrorType,
    private val fragment: TvShowVLCPlayerFragment
) : (Context) -> Unit {

    /**
     * A new ErrorDialog is created on each call.
     */
    override fun invoke(context: Context) {
        ErrorDialog().showDataErrorAlert(
            context,
            error,
            FinishActivityAction(fragment = fragment)
        )
    }

}
