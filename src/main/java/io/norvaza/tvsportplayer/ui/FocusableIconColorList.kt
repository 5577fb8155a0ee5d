/*
 * Builds a focus-dependent color state list for icons from the brand color and the white TV color
 * resource. A new list is created on each call from the given context.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvsportplayer.R

internal object FocusableIconColorList : (Context) -> ColorStateList {

    override fun invoke(contextNotNull: Context): ColorStateList {
        // The brand color goes first and white second; DrawableUtils decides which focus state
        // gets which color.
        return DrawableUtils.getFocusableColor(
            contextNotNull.getBrandColor(),
            ContextCompat.getColor(contextNotNull, R.color.white_tv)
        )
    }

}
