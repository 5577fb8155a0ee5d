/*
 * Shows a data error dialog for the given error type in the supplied context, handing it
 * FinishActivityAction as the callback that ends the fragment's activity.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context

import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

class DataErrorAlertAction(
    private val error: DataErrorType,
    private val fragment: MovieVLCPlayerFragment
) : (Context) -> Unit {
    override operator fun invoke(context: Context) {
        ErrorDialog().showDataErrorAlert(
            context,
            error,
            FinishActivityAction(fragment)
        )
    }
}
