package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.radiobutton.MaterialRadioButton
import io.norvaza.tvstartupshow.R

/**
 * A custom [MaterialRadioButton] which provides button tinting on touch (while using DPAD keys) depending on
 * focus and on check change. This allows for one to focus on the button but not actually checking it.
 */
class FocusableMaterialRadioButton(context: Context,
                                   attrs: AttributeSet? = null) : MaterialRadioButton(context, attrs) {

    /**
     * Returns a 2 element [IntArray]. The first element is tinting in radio button focused state and
     * the second tinting is in radio button unfocused state.
     */
    var buttonColorList = intArrayOf(
            ContextCompat.getColor(context, R.color.blue),
            ContextCompat.getColor(context, R.color.gray_disabled)
    )

    init {
        // Installs an empty listener so the checked-state tint below applies even when no caller
        // ever sets one.
        setOnCheckedChangeListener { _, _ -> }
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // The caller's listener runs first, then the tint is applied. Each call wraps the new
        // listener again, so tinting survives replacement.
        super.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChanged(buttonView, isChecked)
            // Checked uses index 0 and unchecked uses index 1, whatever the focus.
            val color: ColorStateList = if (isChecked) {
                ColorStateList.valueOf(buttonColorList[0])
            } else {
                ColorStateList.valueOf(buttonColorList[1])
            }
            buttonTintList = color
        }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        // No focus listener is installed in init, so focus tinting starts only after someone calls
        // this method.
        super.setOnFocusChangeListener { v, hasFocus ->
            l?.onFocusChange(v, hasFocus)
            toggleRadioDrawableColor(hasFocus)
        }
    }

    /**
     * Toggles the color (and possibly translucency) of the radio button on focus change
     * @param hasFocus if true, will create [ColorStateList] for the focused state, else for the
     * unfocused state, each depending on whether the button is checked.
     */
    private fun toggleRadioDrawableColor(hasFocus: Boolean) {
        val color: ColorStateList = onColorState(buttonColorList, hasFocus)
        buttonTintList = color
    }

    /**
     * Checked always uses index 0. Unchecked uses index 0 with alpha 143 of 255 (about 56% opaque)
     * when focused, and index 1 when unfocused. colors needs at least two elements, or indexing
     * throws.
     */
    private fun onColorState(colors: IntArray, hasFocus: Boolean): ColorStateList {
        return if (hasFocus) {
            if (isChecked) {
                ColorStateList.valueOf(colors[FOCUSED_STATE_COLOR_INDEX])
            } else {
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(colors[FOCUSED_STATE_COLOR_INDEX], 143))
            }
        } else {
            if (isChecked) {
                ColorStateList.valueOf(colors[FOCUSED_STATE_COLOR_INDEX])
            } else {
                ColorStateList.valueOf(colors[NON_FOCUSED_COLOR_INDEX])
            }
        }
    }

    companion object {
        private const val FOCUSED_STATE_COLOR_INDEX = 0
        private const val NON_FOCUSED_COLOR_INDEX = 1
    }
}
