package io.norvaza.tvcoreui.utils

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvcoreui.R

/**
 * Tint of the player's control icons. The first matching row wins: an activated icon without focus
 * is white, a focused one takes the brand colour, and one that is not activated is gray.
 */
fun Context.getIconColorList(): ColorStateList = ColorStateList(
    arrayOf(
        intArrayOf(-android.R.attr.state_focused, android.R.attr.state_activated),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(-android.R.attr.state_activated)
    ),
    intArrayOf(
        ContextCompat.getColor(this, R.color.white_tv),
        getBrandColor(),
        ContextCompat.getColor(this, R.color.gray)
    )
)
