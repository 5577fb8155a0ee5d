/*
 * Builds the tint list for player icons: white when activated but unfocused, the brand colour when
 * focused, and gray when neither.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvliveplayer.R

internal object IconColorStateList : (Context) -> ColorStateList {

    /**
     * Android picks the first state set that matches, and a minus sign means that state must be
     * absent. A focused icon fails the first set and gets the brand colour from the second. An
     * unfocused, unactivated icon matches only the third and becomes gray.
     */
    override fun invoke(contextNotNull: Context) = ColorStateList(
        arrayOf(
            intArrayOf(
                -android.R.attr.state_focused,
                android.R.attr.state_activated
            ),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_activated)
        ),
        intArrayOf(
            ContextCompat.getColor(contextNotNull, R.color.white_tv),
            getBrandColor(contextNotNull),
            ContextCompat.getColor(contextNotNull, R.color.gray)
        )
    )

}
