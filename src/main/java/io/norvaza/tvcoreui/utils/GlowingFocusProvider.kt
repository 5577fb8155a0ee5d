/*
 * Raises a view's elevation when it gains focus and tints its outline shadows, but only on API 28
 * (P) and newer, where outline shadow colors exist. applyFocusWithShadow sets the shadow colors,
 * the resting elevation and an optional outline once. It then installs a focus listener that calls
 * setFocusElevation on each focus change. The Spinner variant does the same for a wrapping
 * FrameLayout through the spinner's onFocusChangeAction, using RoundRectOutlineProvider.
 */
package io.norvaza.tvcoreui.utils

import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.ColorTransparencyUtils
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.spinner.Spinner
import io.norvaza.tvcoreui.R

/**
 * Alpha fraction applied only to the ambient shadow color; the spot shadow color is set exactly as
 * given.
 */
const val AMBIENT_SHADOW_ALPHA = 0.4f

fun View.setFocusElevation(
    hasFocus: Boolean,
    minElevation: Float = getDimensionFloat(R.dimen.no_focus_elevation),
    maxElevation: Float = getDimensionFloat(R.dimen.focus_elevation)
) {
    // Below P the elevation is left untouched, so focus has no visible lift.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.elevation = if (hasFocus) maxElevation else minElevation
    }
}

fun View.applyShadowColor(
    ambientShadowColor: Int = BrandingUtils.getColor() ?: 0,
    spotShadowColor: Int = 0,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Apply opacity to ambient shadow color
        this.outlineAmbientShadowColor =
            ColorTransparencyUtils.setOpacity(ambientShadowColor, AMBIENT_SHADOW_ALPHA)
        this.outlineSpotShadowColor = spotShadowColor
    }
}

fun View.applyFocusWithShadow(
    minElevation: Float = getDimensionFloat(R.dimen.no_focus_elevation),
    maxElevation: Float = getDimensionFloat(R.dimen.focus_elevation),
    ambientShadowColor: Int = BrandingUtils.getColor() ?: 0,
    spotShadowColor: Int = 0,
    outlineProvider: ViewOutlineProvider? = null,
    onFocusChangeListener: (View, Boolean) -> Unit = { _, _ -> }
) {
    // Stays null below P, so the listener then skips the elevation change but still forwards the
    // event to the caller's callback.
    var focusAction: ((Boolean, Float, Float) -> Unit)? = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        applyShadowColor(ambientShadowColor, spotShadowColor)
        elevation = minElevation
        outlineProvider?.let {
            this.outlineProvider = it
        }
        focusAction = this::setFocusElevation
    }

    // Replaces any focus listener already on the view. The elevation is updated before the
    // caller's callback runs.
    setOnFocusChangeListener { v, hasFocus ->
        focusAction?.invoke(hasFocus, minElevation, maxElevation)
        onFocusChangeListener.invoke(v, hasFocus)
    }
}

fun Spinner.applyFocusWithShadow(view: FrameLayout) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        view.applyShadowColor()
        view.outlineProvider = RoundRectOutlineProvider
        onFocusChangeAction = { _, hasFocus ->
            view.setFocusElevation(hasFocus)
        }
    }
}
