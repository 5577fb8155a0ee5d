/*
 * Keeps dialogs keyed by string id and ties them to a lifecycle. It registers itself as an
 * observer on construction, and when the owner is destroyed it cancels and forgets every stored
 * dialog.
 */
package io.norvaza.tvcoreplayer.utils

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class DialogManager(lifecycle: Lifecycle): DefaultLifecycleObserver {
    private val dialogMap = mutableMapOf<String, Dialog>()

    init{
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dialogMap.onEach {
            it.value.cancel()
        }
        dialogMap.clear()
    }

    /**
     * Returns early while that id's dialog is showing. Otherwise it cancels any older dialog under
     * the id and stores the builder's new one.
     */
    fun addDialog(dialogId: String, dialogBuilder: () -> Dialog) {
        if(isDialogShowing(dialogId)) return
        dialogMap[dialogId]?.cancel()
        dialogMap[dialogId] = dialogBuilder.invoke()
    }

    /**
     * Dismisses but keeps the entries, so addDialog can later replace a closed id.
     */
    fun closeDialog(vararg dialogIds: String) {
        dialogIds.forEach {
            dialogMap[it]?.dismiss()
        }
    }

    fun isDialogShowing(dialogId: String) = dialogMap[dialogId]?.isShowing ?: false
}
