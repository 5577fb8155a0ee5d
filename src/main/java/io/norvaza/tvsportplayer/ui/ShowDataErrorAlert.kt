/*
 * Shows a data error dialog for the stored error type in the given context. It passes a
 * FinishHostActivity action for the fragment to the dialog.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context

import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

internal class ShowDataErrorAlert(
    private val error: DataErrorType,
    private val fragment: SportPlayerFragment
) : (Context) -> Unit {

    override fun invoke(contextNotNull: Context) {
        ErrorDialog().showDataErrorAlert(contextNotNull, error, FinishHostActivity(fragment))
    }

}
