/*
 * Stateless singleton that shows the subscribers-only dialog in the context it is given.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog

object ShowSubscribersOnlyAction : (Context) -> Unit {

    override fun invoke(context: Context) {
        showForSubscribersOnlyDialog(context)
    }
}
