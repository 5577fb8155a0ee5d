/*
 * Builds the colour list for player icons, where the first matching state set wins: a focused icon
 * takes the brand colour, an activated unfocused one white, and a non-activated unfocused one
 * gray.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.brandColor
import io.norvaza.tvshowplayer.R

object IconColorListProvider : (Context) -> ColorStateList {

    /**
     * Colours are resolved from the given context on each call, so every call returns a new list.
     */
    override fun invoke(context: Context) = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_activated)
        ),
        intArrayOf(
            ContextCompat.getColor(context, R.color.white_tv),
            context.brandColor,
            ContextCompat.getColor(context, R.color.gray)
        )
    )

}
