/*
 * Builds the focus-dependent color list for fake player views by combining the brand color and the
 * TV white resource through the shared drawable helper.
 */
package io.norvaza.tvfakeplayer.ui

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvfakeplayer.R

object FakePlayerFragmentColorList : (Context) -> ColorStateList {
    override fun invoke(context: Context): ColorStateList {
        // Both colors are resolved from the passed context on each call, so this singleton caches
        // nothing.
        return DrawableUtils.getFocusableColor(
            context.getBrandColor(),
            ContextCompat.getColor(context, R.color.white_tv)
        )
    }
}
