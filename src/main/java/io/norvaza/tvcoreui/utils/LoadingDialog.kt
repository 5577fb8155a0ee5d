/*
 * Shows at most one LoadingViewDialog at a time: while the stored dialog is showing, further calls
 * do nothing.
 */
package io.norvaza.tvcoreui.utils

import android.content.Context
import io.norvaza.core.utils.isTrue
import io.norvaza.tvcoreui.ui.dialog.LoadingViewDialog

object LoadingDialog : AbsDialogManager() {
    fun showLoadingDialog(context: Context) {
        if (dialog?.isShowing.isTrue()) return
        LoadingViewDialog(context).also {
            it.show()
            dialog = it
        }
    }
}
