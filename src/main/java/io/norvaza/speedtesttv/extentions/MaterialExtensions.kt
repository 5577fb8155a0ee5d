/*
 * Focus-driven styling for MaterialTextView. Each helper builds a two-state ColorStateList and a
 * StateListDrawable background from DrawableUtils, then applies a focus shadow in the focused
 * color. Where text colors are set, one ColorStateList drives both the text color and the
 * compound-drawable tint, so icons and text change together. Bounds come from the
 * default_rounded_corner and stroke_width dimensions.
 */
package io.norvaza.speedtesttv.extentions

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textview.MaterialTextView
import io.norvaza.speedtesttv.R
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow

/**
 * Focused comes first, then not-focused (the negated attribute). ColorStateList uses the first
 * matching entry, so the colors passed with these states must follow the same order. With
 * LazyThreadSafetyMode.NONE, initialization is not synchronized.
 */
private val focusStates: Array<IntArray> by lazy(LazyThreadSafetyMode.NONE) {
    arrayOf(
        intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused)
    )
}

fun MaterialTextView.onFocusColor(
    backgroundColor: Int = ContextCompat.getColor(context, R.color.white_tv),
    backgroundFocusedColor: Int,
    focusedContentStateColor: Int = ContextCompat.getColor(context, R.color.white_tv),
    nonFocusedContentStateColor: Int = ContextCompat.getColor(context, R.color.white_tv)
) {
    // A bare Fragment is created only so the extension can be called. This works only because both
    // colors are passed: a default argument would evaluate requireContext() on an unattached
    // fragment, which throws.
    val colorStates = Fragment().getColorStatesList(
        focusedStateColor = focusedContentStateColor,
        nonFocusedStateColor = nonFocusedContentStateColor
    )
    background = this.getButtonBackground(backgroundColor, backgroundFocusedColor)
    setTextColor(colorStates)
    TextViewCompat.setCompoundDrawableTintList(this, colorStates)
    applyFocusWithShadow(ambientShadowColor = backgroundFocusedColor, outlineProvider = RoundRectOutlineProvider)
}

/**
 * This overload changes only the background and shadow, leaving the text and icon colors as they
 * are.
 */
fun MaterialTextView.onFocusColor(
    backgroundColor: Int = ContextCompat.getColor(context, R.color.white_tv),
    backgroundFocusedColor: Int
) {
    background = this.getButtonBackground(backgroundColor, backgroundFocusedColor)
    applyFocusWithShadow(ambientShadowColor = backgroundFocusedColor, outlineProvider = RoundRectOutlineProvider)
}

/**
 * The stroke width is read as a float dimension and truncated to Int.
 */
fun MaterialTextView.getButtonBackground(
    backgroundColor: Int = ContextCompat.getColor(context, R.color.white_tv),
    backgroundFocusedColor: Int = ContextCompat.getColor(context, R.color.white_tv)
): StateListDrawable {
    return DrawableUtils.getBackground(
        backgroundColor = backgroundColor,
        backgroundFocusedColor = backgroundFocusedColor,
        cornerRadius = resources.getDimension(R.dimen.default_rounded_corner),
        strokeWidth = resources.getDimension(R.dimen.stroke_width).toInt()
    )
}

/**
 * Text and icons take the branding color when focused and white_tv otherwise. The background is
 * transparent when unfocused, and white with a branding frame when focused.
 */
fun MaterialTextView.onFocusColor(@ColorInt branding: Int) {
    val colorStates = Fragment().getColorStatesList(
        focusedStateColor = branding,
        nonFocusedStateColor = ContextCompat.getColor(context, R.color.white_tv)
    )
    TextViewCompat.setCompoundDrawableTintList(this, colorStates)
    setTextColor(colorStates)
    background = this.getStateListDrawable(branding)
    applyFocusWithShadow(ambientShadowColor = branding, outlineProvider = RoundRectOutlineProvider)
}

/**
 * Passes branding as the frame color, which only the focused state shows.
 */
fun MaterialTextView.getStateListDrawable(
    @ColorInt branding: Int,
    backgroundColor: Int = ContextCompat.getColor(context, R.color.transparent),
    backgroundFocusedColor: Int = ContextCompat.getColor(context, R.color.white_tv)
): StateListDrawable {
    return DrawableUtils.getBackground(
        backgroundColor = backgroundColor,
        backgroundFocusedColor = backgroundFocusedColor,
        frameFocusedColor = branding,
        cornerRadius = resources.getDimension(R.dimen.default_rounded_corner),
        strokeWidth = resources.getDimension(R.dimen.stroke_width).toInt()
    )
}

/**
 * Build the Color STates list for the fragment
 * */
fun Fragment.getColorStatesList(
    states: Array<IntArray> = focusStates,
    focusedStateColor: Int = ContextCompat.getColor(requireContext(), R.color.white_tv),
    nonFocusedStateColor: Int = ContextCompat.getColor(requireContext(), R.color.white_tv),
): ColorStateList {
    // The colors are matched by index to the states, so focusedStateColor applies to the focused
    // entry.
    return ColorStateList(
        states, intArrayOf(focusedStateColor, nonFocusedStateColor)
    )
}
