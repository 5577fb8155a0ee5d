/*
 * Shows a connection error alert through the activity's error dialog, or does nothing when that
 * dialog is null.
 */
package io.norvaza.tvstartupshow.ui.activity

import io.norvaza.core.error.DataErrorType

private class ShowConnectionErrorAlert(private val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.errorDialog?.showDataErrorAlert(activity, DataErrorType.ConnectionError).let { }
}
