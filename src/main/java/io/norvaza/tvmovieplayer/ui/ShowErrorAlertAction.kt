/*
 * Shows a data-error dialog for the stored error in the given context, passing it an action that
 * finishes the fragment's activity.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context

import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

internal class ShowErrorAlertAction(private val error: DataErrorType, private val fragment: MoviePlayerFragment) :
    (Context) -> Unit {

    override fun invoke(ctx: Context) {
        ErrorDialog().showDataErrorAlert(ctx, error, FinishActivityAction(fragment))
    }
}
