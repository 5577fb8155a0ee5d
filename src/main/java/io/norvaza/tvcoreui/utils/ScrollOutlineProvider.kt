/*
 * Outline that extends each side of the view outward by the shadow_radius dimension, so the shadow
 * covers a padded area around it.
 */
package io.norvaza.tvcoreui.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import io.norvaza.core.utils.getDimension
import io.norvaza.tvcoreui.R

object ScrollOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // A null view gives padding 0, which leaves a 0 by 0 rect.
        val padding = view?.getDimension(R.dimen.shadow_radius) ?: 0
        outline?.setRect(
            -padding,
            -padding,
            (view?.width ?: 0) + padding,
            (view?.height ?: 0) + padding,
        )
    }
}
