/*
 * Shows a data-error alert in the given context and hands it a callback that finishes the
 * fragment's host activity.
 */
package io.norvaza.tvfakeplayer.ui

import android.content.Context

import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.utils.ErrorDialog

class FakePlayerFragmentHandleError(
    private val error: DataErrorType,
    private val fragment: FakePlayerFragment
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // A new dialog helper is created on each call.
        ErrorDialog().showDataErrorAlert(
            context,
            error,
            FakePlayerFragmentFinish(fragment = fragment)
        )
    }
}
