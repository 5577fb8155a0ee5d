/*
 * Exposes the shared subscribers-only dialog as a singleton callable that shows it for a given
 * Context.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context

import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog

internal object SubscribersOnlyDialogAction : (Context) -> Unit {
    override fun invoke(it: Context) {
        showForSubscribersOnlyDialog(it)
    }

}
