/*
 * Shows a time zone choice as a radio button carrying the left text, beside a second text view,
 * both inflated from a layout into this frame. Each color property holds a focused/unfocused pair:
 * its setter builds a ColorStateList, while the focus wrapper picks from the pair directly and
 * also retints the radio button. Children are looked up with findViewById on every access, so the
 * inflation in init must come first. Focus recoloring runs only after setOnFocusChangeListener has
 * been called, even with null, because the wrapper is installed there.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.textview.MaterialTextView
import io.norvaza.tvstartupshow.R

class TimeZoneRadioItem(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var leftText: String? = null
        set(value) {
            field = value
            findViewById<FocusableMaterialRadioButton>(R.id.time_zone_radio).text = value
        }

    var rightText: String? = null
        set(value) {
            field = value
            findViewById<MaterialTextView>(R.id.time_zone_right_text).text = value
        }

    /**
     * Index 0 is the focused color and index 1 the unfocused one, matching the state order in the
     * ColorStateList below.
     */
    var leftTextColor = intArrayOf(
        ContextCompat.getColor(context, R.color.black),
        ContextCompat.getColor(context, R.color.white_tv)
    )
        set(value) {
            // error() throws IllegalStateException, so an array of the wrong size is rejected
            // before it is stored.
            if (value.size != 2) error("Item must have only 2 color states")
            field = value
            findViewById<FocusableMaterialRadioButton>(R.id.time_zone_radio).setTextColor(
                ColorStateList(arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ), value)
            )
        }

    var rightTextColor = intArrayOf(
        ContextCompat.getColor(context, R.color.black),
        ContextCompat.getColor(context, R.color.gray_disabled)
    )
        set(value) {
            if (value.size != 2) error("Item must have only 2 color states")
            field = value
            findViewById<MaterialTextView>(R.id.time_zone_right_text).setTextColor(
                ColorStateList(arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ), value)
            )
        }

    /**
     * Has no backing field; it reads and writes the radio button's state directly.
     */
    var isChecked: Boolean
        get() = findViewById<FocusableMaterialRadioButton>(R.id.time_zone_radio).isChecked
        set(value) {
            findViewById<FocusableMaterialRadioButton>(R.id.time_zone_radio).isChecked = value
        }

    init {
        // Must run before the attribute setters below, which look up these child views.
        View.inflate(context, R.layout.time_zone_radio_item, this)

        context.obtainStyledAttributes(attrs, R.styleable.TimeZoneRadioItem).apply {
            leftText = getString(0)
            rightText = getString(1)
            // This matches the default unfocused right color, but the left default colors are not
            // applied until a setter or focus change runs.
            findViewById<MaterialTextView>(R.id.time_zone_right_text).setTextColor(ContextCompat.getColor(context, R.color.gray_disabled))
            recycle()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // After the caller's listener runs, the radio tint is recomputed with focused colors so a
        // newly checked item shows the full-alpha color.
        super.setOnClickListener {
            l?.onClick(it)
            toggleRadioDrawableColor(true)
        }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener { v, hasFocus ->
            l?.onFocusChange(v, hasFocus)
            toggleRadioDrawableColor(hasFocus)
            findViewById<FocusableMaterialRadioButton>(R.id.time_zone_radio).setTextColor(onColorState(leftTextColor, hasFocus))
            findViewById<MaterialTextView>(R.id.time_zone_right_text).setTextColor(onColorState(rightTextColor, hasFocus))
        }
    }

    private fun toggleRadioDrawableColor(hasFocus: Boolean) {
        // Focused and checked uses rightTextColor[0]; focused and unchecked uses the same color
        // with alpha 143 of 255, so black becomes 0x8F000000; unfocused uses rightTextColor[1].
        findViewById<FocusableMaterialRadioButton>(R.id.time_zone_radio).buttonTintList = if (hasFocus) {
            if (isChecked) {
                ColorStateList.valueOf(onColorState(rightTextColor, hasFocus))
            } else {
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(onColorState(rightTextColor, hasFocus), 143))
            }
        } else {
            ColorStateList.valueOf(onColorState(rightTextColor, hasFocus))
        }
    }

    // The first color is the focused one, matching the state order used in the color setters
    @ColorInt
    private fun onColorState(@ColorInt colors: IntArray, hasFocus: Boolean): Int {
        return if (hasFocus) {
            colors[0]
        } else {
            colors[1]
        }
    }

    companion object {
        private const val FOCUSED_STATE_COLOR_INDEX = 1
        private const val NON_FOCUSED_COLOR_INDEX = 0
    }
}
