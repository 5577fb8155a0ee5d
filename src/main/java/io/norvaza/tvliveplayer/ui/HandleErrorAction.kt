/*
 * Holds a data error until a context is supplied, then shows the data error alert, whose callback
 * runs the fragment's finishActivity.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context
import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

class HandleErrorAction(
    private val error: DataErrorType,
    private val fragment: LiveTvPlayerFragment
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        ErrorDialog().showDataErrorAlert(context, error, FinishActivityAction(fragment))
    }
}
