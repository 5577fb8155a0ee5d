package io.norvaza.tvguideview.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

object DrawableUtils {

    /**
     * A filled rectangle whose corners are rounded by [borderRadius] (pixels), except the top right
     * one, which takes [topRight].
     */
    fun getBackground(@ColorInt bgColor: Int, borderRadius: Float = 0f, topRight: Float = borderRadius): Drawable =
        GradientDrawable().apply {
            setColor(bgColor)
            cornerRadii = floatArrayOf(
                borderRadius, borderRadius,
                topRight, topRight,
                borderRadius, borderRadius,
                borderRadius, borderRadius
            )
        }
}
