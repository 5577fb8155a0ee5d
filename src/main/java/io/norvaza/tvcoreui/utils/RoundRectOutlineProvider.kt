/*
 * Singleton outline that rounds a view's corners, using the radius from the dimension resource in
 * cornerRadius, resolved against each view.
 */
package io.norvaza.tvcoreui.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.tvcoreui.R

object RoundRectOutlineProvider : ViewOutlineProvider() {
    /**
     * Shared by every view using this provider, so changing it affects all of them.
     */
    @DimenRes
    var cornerRadius: Int = R.dimen.default_corner_radius

    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(
            0,
            0,
            view?.width ?: 0,
            view?.height ?: 0,
            cornerRadius.let { view?.getDimensionFloat(it) } ?: 0f
        )
    }
}
