package io.norvaza.tvcoreui.utils

import android.app.Dialog

/**
 * Holds the one dialog a manager shows at a time, so that a later call can see whether it is
 * still on screen and tear it down.
 */
abstract class AbsDialogManager {

    protected var dialog: Dialog? = null

    fun destroyDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
