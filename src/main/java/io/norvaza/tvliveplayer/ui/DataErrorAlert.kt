/*
 * Packages a data error as a callable that shows an error dialog for whatever Context it is given.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context

import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

internal class DataErrorAlert(
    private val error: DataErrorType,
    private val fragment: LiveTvVLCPlayerFragment
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        // Passes the bound reference to this fragment's finishActivity as the dialog's callback.
        ErrorDialog().showDataErrorAlert(it, error, fragment::finishActivity)
    }

}
