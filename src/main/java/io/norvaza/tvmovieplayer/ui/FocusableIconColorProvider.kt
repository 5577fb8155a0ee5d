/*
 * Builds a focus-dependent icon color list from the app's brand color and the TV white color
 * resource. The list is recomputed from the given context on each call, so it follows that
 * context's theme and resources.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvmovieplayer.R

internal object FocusableIconColorProvider : (Context) -> ColorStateList {
    override fun invoke(ctx: Context): ColorStateList =
        DrawableUtils.getFocusableColor(ctx.getBrandColor(), ContextCompat.getColor(ctx, R.color.white_tv))
}
