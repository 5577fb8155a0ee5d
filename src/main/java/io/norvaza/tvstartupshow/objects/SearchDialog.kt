/*
 * Keeps the voice search dialog in the dialog slot inherited from AbsDialogManager and forwards
 * microphone volume levels to it for animation.
 */
package io.norvaza.tvstartupshow.objects

import android.content.Context
import io.norvaza.core.utils.isTrue
import io.norvaza.tvcoreui.utils.AbsDialogManager
import io.norvaza.tvstartupshow.ui.dialog.VoiceSearchDialog

object SearchDialog : AbsDialogManager() {

    fun showVoiceSearchDialog(context: Context, onDismiss: () -> Unit) {
        // A call made while a dialog is showing is ignored, so the onDismiss it passes is never
        // registered.
        if (dialog?.isShowing.isTrue) {
            return
        }

        dialog = VoiceSearchDialog(context).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnDismissListener { onDismiss() }
            show()
        }
    }

    fun animateVoiceInput(volume: Float) {
        // Copied to a local so the is-check can smart-cast it, which is not possible on the
        // mutable property.
        val dialog = dialog
        if (dialog is VoiceSearchDialog) {
            dialog.animateVolume(volume)
        }
    }
}
