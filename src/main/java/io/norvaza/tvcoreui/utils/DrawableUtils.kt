/*
 * Builds state-dependent drawables and color lists for focus-driven TV controls. Most drawable
 * builders delegate to getBackground, which assembles rounded rectangles for the
 * selected-and-focused, selected, focused and default states; the wrappers only choose which
 * colors, radius and stroke to pass, leaving the rest transparent or zero. Builders that take a
 * Context read colors and dimensions from resources and theme attributes, and several prefer
 * BrandingUtils.color over the colorAccent resource when it is non-null. The settings-category and
 * rating builders build two alternatives and return one picked by a boolean flag. Each call
 * creates new drawable objects and keeps no state.
 */
package io.norvaza.tvcoreui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.tvcoreui.R

object DrawableUtils {

    /**
     * A ColorStateList returns the color of the first state set that matches the view, so the
     * focused entry must come first; the negated attribute matches only when focus is absent, so
     * every view matches one of the two entries.
     */
    fun getFocusableColor(focusColor: Int, nonFocusColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused))

        val colors = intArrayOf(
            focusColor,
            nonFocusColor,
        )

        return ColorStateList(states, colors)
    }

    /**
     * GradientDrawable defaults to a rectangle, so only the radius, stroke and fill need setting;
     * with the default solid the result is an outline only.
     */
    fun getColoredStrokeDrawable(strokeColor: Int, strokeWidth: Int, cornerRadius: Float, solid: Int = Color.TRANSPARENT): Drawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = cornerRadius

        drawable.setStroke(strokeWidth, strokeColor)
        drawable.setColor(solid)

        return drawable
    }

    /**
     * Defaults are transparent colors and zero sizes, so any argument a caller omits draws nothing
     * for that part.
     */
    fun getBackground(
        backgroundColor: Int = Color.TRANSPARENT,
        backgroundSelectedColor: Int = Color.TRANSPARENT,
        backgroundFocusedColor: Int = Color.TRANSPARENT,
        frameFocusedColor: Int = Color.TRANSPARENT,
        frameSelectedColor: Int = Color.TRANSPARENT,
        cornerRadius: Float = 0f,
        strokeWidth: Int = 0,
    ): StateListDrawable {
        // StateListDrawable picks the first added entry whose states all match, so order matters:
        // the combined selected-and-focused entry must precede the single-state ones or it could
        // never be chosen, and the empty set added last matches every view. For a view that is
        // selected and focused, the first entry wins and draws the selected fill with the focused
        // frame.
        return StateListDrawable().apply {

            // Focused and selected
            addState(
                intArrayOf(State.SELECTED.state, State.FOCUSED.state),
                GradientDrawable().apply {
                    // This entry reuses the selected fill but the focused frame color, so focus
                    // changes only the outline of a selected item.
                    shape = GradientDrawable.RECTANGLE
                    setStroke(strokeWidth, frameFocusedColor)
                    setColor(backgroundSelectedColor)
                    this.cornerRadius = cornerRadius
                }
            )

            // Selected
            addState(
                intArrayOf(State.SELECTED.state),
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(strokeWidth, frameSelectedColor)
                    setColor(backgroundSelectedColor)
                    this.cornerRadius = cornerRadius
                }
            )

            // Focus
            addState(
                intArrayOf(State.FOCUSED.state),
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(strokeWidth, frameFocusedColor)
                    setColor(backgroundFocusedColor)
                    this.cornerRadius = cornerRadius
                }
            )

            // Base
            addState(
                intArrayOf(),
                GradientDrawable().apply {
                    // The base entry sets no stroke, so the frame shows only in the focused or
                    // selected states.
                    shape = GradientDrawable.RECTANGLE
                    setColor(backgroundColor)
                    this.cornerRadius = cornerRadius
                }
            )
        }
    }

    /**
     * This **[Drawable]** requires view to be focusable
     */
    fun getFocusableFrame(width: Int, frameFocusedColor: Int): StateListDrawable {
        // Only the focused frame and stroke width are passed, so unfocused and merely selected
        // views show a transparent background with a transparent stroke.
        return getBackground(
            frameFocusedColor = frameFocusedColor,
            strokeWidth = width,
        )
    }

    /**
     * This **[Drawable]** requires view to be focusable
     */
    fun getOptionItemFrame(
        width: Int, frameFocusedColor: Int, cornerRadius: Float, backgroundFocusedColor: Int = Color.BLACK,
    ): StateListDrawable {
        // Unlike getFocusableFrame, focus also fills the shape, black by default, and the corners
        // are rounded.
        return getBackground(
            frameFocusedColor = frameFocusedColor,
            cornerRadius = cornerRadius,
            backgroundFocusedColor = backgroundFocusedColor,
            strokeWidth = width,
        )
    }

    /**
     * This **[Drawable]** requires view to be selectable
     */
    fun getSelectableFrame(
        width: Int,
        focusColor: Int,
        selectColor: Int,
        backgroundFocusedColor: Int = Color.TRANSPARENT,
    ): StateListDrawable {
        // The corner radius is fixed at 10 pixels, since GradientDrawable takes radii in pixels
        // rather than dp. Selected-and-focused views get the focus frame and a transparent fill,
        // because no selected background color is passed.
        return getBackground(
            backgroundFocusedColor = backgroundFocusedColor,
            frameFocusedColor = focusColor,
            frameSelectedColor = selectColor,
            cornerRadius = 10f,
            strokeWidth = width,
        )
    }

    /**
     * This **[Drawable]** requires view to be focusable
     */
    fun getProfileButtonBackground(
        activeColor: Int,
        nonActiveColor: Int,
    ): StateListDrawable {
        // With stroke width zero no frame is drawn; the active color fills the shape when the view
        // is focused, selected or both, otherwise the non-active color.
        return getBackground(
            backgroundColor = nonActiveColor,
            backgroundSelectedColor = activeColor,
            backgroundFocusedColor = activeColor,
        )
    }

    /**
     * This **[Drawable]** requires view to be selectable
     */
    fun getSelectableTint(
        selectColor: Int,
        focusColor: Int,
        nonFocusColor: Int,
        cornerRadius: Float = 0f,
        strokeWidth: Int = 0,
    ): StateListDrawable {
        // Selected-and-focused views show the select color, because the combined state takes the
        // selected fill.
        return getBackground(
            backgroundColor = nonFocusColor,
            backgroundSelectedColor = selectColor,
            backgroundFocusedColor = focusColor,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth,
        )
    }

    fun getSelectableBackground(cornerRadius: Float, selectedColor: Int, nonSelectedColor: Int): StateListDrawable {
        // No focused color is passed, so a focused but unselected view becomes transparent rather
        // than keeping the non-selected color.
        return getBackground(
            backgroundColor = nonSelectedColor,
            backgroundSelectedColor = selectedColor,
            cornerRadius = cornerRadius,
        )
    }

    fun getSpinnerItemBackground(context: Context, focusColor: Int): StateListDrawable {
        // Focus only swaps the fill from the gray_xlight resource to the given color; strokeWidth
        // stays zero.
        return getBackground(
            backgroundColor = ContextCompat.getColor(context, R.color.gray_xlight),
            backgroundFocusedColor = focusColor,
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
        )
    }

    fun getSpinnerDropDownItemBackground(context: Context, selectedColor: Int): StateListDrawable {
        // The same color fills the base and selected states, so the selection state does not
        // change the fill; focus alone gives a transparent fill.
        return getBackground(
            backgroundColor = selectedColor,
            backgroundSelectedColor = selectedColor,
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
        )
    }

    fun getButtonBackground(context: Context, color: Int): StateListDrawable {
        // getDimensionPixelSize rounds the stroke width to whole pixels and gives at least one
        // pixel for a non-zero size; the white frame appears only on focus.
        return getBackground(
            backgroundColor = color,
            backgroundFocusedColor = color,
            frameFocusedColor = ContextCompat.getColor(context, R.color.white),
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.stroke_width),
        )
    }

    fun getSettingsItemBackground(context: Context): StateListDrawable {
        // Fill is the same gray in both states, so focus is shown only by the white frame.
        return getBackground(
            backgroundColor = ContextCompat.getColor(context, R.color.gray_xlight),
            backgroundFocusedColor = ContextCompat.getColor(context, R.color.gray_xlight),
            frameFocusedColor = ContextCompat.getColor(context, R.color.white),
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.stroke_width),
        )
    }

    fun getFocusFrame(context: Context): StateListDrawable {

        // default_corner_radius is a different resource from the corner_radius used by the spinner
        // and button builders.
        val cornerRadius = context.resources.getDimension(R.dimen.default_corner_radius)
        val color = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)

        // Only a focused entry is added, so an unfocused view matches nothing and the frame draws
        // nothing. The nested getBackground receives the same color for base and focus, so it
        // shows that color whatever the view's inner state.
        return StateListDrawable().apply {

            // Focus
            addState(
                intArrayOf(android.R.attr.state_focused),
                getBackground(
                    backgroundColor = color,
                    backgroundFocusedColor = color,
                    cornerRadius = cornerRadius,
                )
            )
        }
    }

    fun getControlFocusColor(context: Context, hasFocus: Boolean = true): Int {
        return if (hasFocus) {
            // A null BrandingUtils.color falls back to the colorAccent resource; without focus the
            // theme's colorControlNormal attribute is used instead.
            BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
        } else context.getColorFromAttr(R.attr.colorControlNormal)
    }

    fun getControlSelectableColor(context: Context, isSelectable: Boolean = true): Int {
        return if (isSelectable) {
            // Selectable controls use the colorControlNormal attribute; otherwise the
            // colorSecondary attribute.
            context.getColorFromAttr(R.attr.colorControlNormal)
        } else context.getColorFromAttr(R.attr.colorSecondary)
    }

    fun getSettingsCategoryButtonBackground(
        context: Context,
        enable: Boolean,
    ): StateListDrawable {

        val cornerRadius = context.resources.getDimension(R.dimen.default_corner_radius)
        val backgroundColor = context.getColorFromAttr(R.attr.colorPrimary)
        val accentColor = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
        val blackColor = ContextCompat.getColor(context, R.color.black)
        // getDimension(...).toInt() truncates toward zero, so a stroke of 1.5 px becomes 1 px,
        // where getDimensionPixelSize would give 2.
        val stroke = context.resources.getDimension(R.dimen.stroke_width).toInt()


        // Focused Drawable
        val stateFocused = GradientDrawable().apply {
            setColor(backgroundColor)
            this.cornerRadius = cornerRadius
            setStroke(stroke, accentColor)
        }

        // Normal Drawable
        val stateNormal = GradientDrawable().apply {
            setColor(backgroundColor)
            this.cornerRadius = cornerRadius
            setStroke(stroke, blackColor)
        }

        // StateListDrawable to hold both states
        val stateListDrawable = StateListDrawable().apply {
            // The empty state set is added last, so it applies to every view that is not focused.
            addState(intArrayOf(android.R.attr.state_focused), stateFocused)
            addState(intArrayOf(), stateNormal)
        }

        // Focus colors
        val whiteColor = ContextCompat.getColor(context, R.color.white)
        val defaultColor = blackColor
        val focusedBackgroundColor = accentColor
        // Both fills hold the accent color, so for enabled buttons focus changes only the frame,
        // from black to white.
        val normalBackgroundColor = accentColor

        // StateListDrawable to hold both states for focused and normal
        val enableStateListDrawable = StateListDrawable().apply {

            // Focused state
            addState(
                intArrayOf(State.FOCUSED.state),
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(stroke, whiteColor)
                    setColor(focusedBackgroundColor)
                    this.cornerRadius = cornerRadius
                }
            )

            // Normal state
            addState(
                intArrayOf(),
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(stroke, defaultColor)
                    setColor(normalBackgroundColor)
                    this.cornerRadius = cornerRadius
                }
            )
        }

        // Enabled buttons are filled with the accent color; the other list keeps the colorPrimary
        // fill and shows focus by an accent frame.
        return if (enable) {
            enableStateListDrawable
        } else {
            stateListDrawable
        }
    }

    fun getSettingsCategoryTextColor(context: Context, enable: Boolean): ColorStateList {

        // A single empty state set matches every view, so this list always yields black.
        val disabledStates = arrayOf(intArrayOf())
        val disabledColors = intArrayOf(ContextCompat.getColor(context, R.color.black))
        val disabledColorStateList = ColorStateList(disabledStates, disabledColors)

        val enabledStates = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())
        val accentColor = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
        // Focused views take the accent color, all others the theme hintTextColor attribute.
        val enabledColors = intArrayOf(accentColor, context.getColorFromAttr(R.attr.hintTextColor))
        val enabledColorStateList = ColorStateList(enabledStates, enabledColors)

        return if (!enable) {
            enabledColorStateList
        } else {
            disabledColorStateList
        }
    }

    fun getRatingButtonBackgroundColorStates(context: Context, rated: Boolean): StateListDrawable {
        val accentColor = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
        // Stroke and indicator widths are truncated to whole pixels by toInt().
        val stroke = context.resources.getDimension(R.dimen.stroke_width).toInt()
        val strokeIndicator = context.resources.getDimension(R.dimen.side_bar_indicator_width).toInt()
        val dimensionLogoSize = context.resources.getDimension(R.dimen.logo_size)

        val drawable = GradientDrawable().apply {
            // Using logo_size as the corner radius gives strongly rounded corners, up to a pill or
            // circle shape, for buttons no larger than that size.
            cornerRadius = dimensionLogoSize
            // Drawable alpha runs from 0 to 255, so 85 makes this whole shape, fill and stroke,
            // about one third opaque.
            alpha = 85
            setColor(accentColor)
            setStroke(stroke, ContextCompat.getColor(context, R.color.black))
        }

        val transparentDrawable = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.transparent))
        }

        // Focused views get the translucent accent shape; all others a transparent one, so the
        // button background shows only on focus.
        val focusedSelector = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), drawable)
            addState(intArrayOf(), transparentDrawable)
        }

        // Both entries keep the accent fill at full opacity; focus changes the frame to white and
        // to the stroke width, while the unfocused entry uses a black frame of
        // side_bar_indicator_width.
        val selector = StateListDrawable().apply {
            addState(
                intArrayOf(State.FOCUSED.state),
                GradientDrawable().apply {
                    cornerRadius = dimensionLogoSize
                    setColor(accentColor) // Color when active and focused
                    setStroke(stroke, ContextCompat.getColor(context, R.color.white)) // Stroke color when active and focused
                }
            )
            addState(
                intArrayOf(),  // Default state (not active)
                GradientDrawable().apply {
                    cornerRadius = dimensionLogoSize
                    setColor(accentColor) // Color when not active
                    setStroke(strokeIndicator, ContextCompat.getColor(context, R.color.black)) // Stroke color when not active
                }
            )
        }

        // A rated button always shows its fill; an unrated one shows it only when focused.
        return if (rated) {
            selector
        } else {
            focusedSelector
        }
    }

    fun getRatingButtonsColorStates(context: Context, rated: Boolean): ColorStateList {
        val accentColor = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
        // Both entries are black, so this list gives black whether or not the view is focused.
        val disabledStates = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())
        val disabledColors = intArrayOf(
            ContextCompat.getColor(context, R.color.black),
            ContextCompat.getColor(context, R.color.black),
        )
        val disabledColorStateList = ColorStateList(disabledStates, disabledColors)

        val enabledStates = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())
        // Focused views take the accent color, all others white.
        val enabledColors = intArrayOf(accentColor, ContextCompat.getColor(context, R.color.white))
        val enabledColorStateList = ColorStateList(enabledStates, enabledColors)

        return if (!rated) {
            enabledColorStateList
        } else {
            disabledColorStateList
        }
    }

    fun getCardFocusBackground(context: Context): Drawable {
        // Unlike the other builders, the fallback reads colorAccent as a theme attribute, not a
        // color resource. Only the focused and selected-and-focused states draw the frame; the
        // fill stays transparent.
        return getBackground(
            frameFocusedColor = BrandingUtils.color ?: context.getColorFromAttr(R.attr.colorAccent),
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
            strokeWidth = context.resources.getDimension(R.dimen.stroke_width).toInt(),
        )
    }

    /**
     * Wraps the two framework state attributes used to build the state sets in getBackground and
     * the settings and rating builders.
     */
    enum class State(val state: Int) {
        FOCUSED(android.R.attr.state_focused),
        SELECTED(android.R.attr.state_selected)
    }
}
