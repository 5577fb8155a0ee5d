package io.norvaza.tvliveplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvliveplayer.R

// Activated but unfocused items are white, focused ones use the brand color, inactive ones are gray.
object ColorListFactory : (Context) -> ColorStateList {
    /**
     * Entries are matched top-down and the first fitting set wins, so a focused, activated item
     * gets the brand color rather than white.
     */
    override fun invoke(context: Context): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_activated)
        ),
        intArrayOf(
            ContextCompat.getColor(context, R.color.white_tv),
            context.getBrandColor(),
            ContextCompat.getColor(context, R.color.gray)
        )
    )
}
