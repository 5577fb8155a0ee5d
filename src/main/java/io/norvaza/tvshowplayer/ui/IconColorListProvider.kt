/*
 * Builds the tint list for player icons from three state sets: white, the brand color and gray.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvshowplayer.R

object IconColorListProvider : (Context) -> ColorStateList {
    override fun invoke(context: Context): ColorStateList {
        // ColorStateList takes the first matching set, so a focused and activated icon gets the
        // brand color, not white; an unfocused, unactivated icon falls to gray.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_focused, android.R.attr.state_activated),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_activated)
            ), intArrayOf(
                ContextCompat.getColor(context, R.color.white_tv),
                context.getBrandColor(),
                ContextCompat.getColor(context, R.color.gray)
            )
        )
    }
}
