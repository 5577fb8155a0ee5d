/*
 * Builds the tint for player control icons: white when enabled and unfocused, the brand color when
 * focused, and gray when disabled and unfocused.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvmovieplayer.R

object IconColorStateList : (Context) -> ColorStateList {
    /**
     * State rows are matched in order and the first match wins. A focused but disabled icon fails
     * row one, matches row two and gets the brand color. An unfocused disabled icon falls through
     * to gray.
     */
    override operator fun invoke(context: Context) =
        ColorStateList(
            arrayOf(
                intArrayOf(
                    -android.R.attr.state_focused,
                    android.R.attr.state_enabled
                ),  // Not focused, enabled
                intArrayOf(android.R.attr.state_focused),  // Focused state
                intArrayOf(-android.R.attr.state_enabled)   // Disabled state
            ), intArrayOf(
                ContextCompat.getColor(context, R.color.white_tv),  // Default icon color
                context.getBrandColor(),  // Focused icon color
                ContextCompat.getColor(context, R.color.gray)  // Disabled icon color
            )
        )
}
