/*
 * A settings row with a left and right label, whose texts come from the first two
 * DoubleTextSettingItem attributes. Text colors follow focus in two ways. The color setters
 * install a focused/unfocused ColorStateList, and the overridden setOnFocusChangeListener sets
 * plain colors on each focus change. isDisabled turns the left text gray and makes both color
 * paths skip it, until it is set false, which restores white_tv.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.google.android.material.textview.MaterialTextView

import io.norvaza.tvstartupshow.R

class DoubleTextSettingItem(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    var leftText: String? = null
        set(value) {
            field = value
            findViewById<MaterialTextView>(R.id.left_text).text = value
        }
    var rightText: String? = null
        set(value) {
            field = value
            findViewById<MaterialTextView>(R.id.right_text).text = value
        }
    var isDisabled = false
        set(value) {
            // Disabling overrides any leftTextColor state list already installed; re-enabling sets
            // a plain white_tv rather than reapplying leftTextColor.
            findViewById<MaterialTextView>(R.id.left_text).setTextColor(ContextCompat.getColor(context, if (value) R.color.gray_disabled else R.color.white_tv))
            field = value
        }

    var leftTextColor: IntArray = intArrayOf(ContextCompat.getColor(context, R.color.black), ContextCompat.getColor(context, R.color.white_tv))
        set(value) {
            // Exactly two colors are required: index 0 is used when focused and index 1 when not,
            // matching the state list order below.
            if (!value.size.equals(2)) throw IllegalStateException("Item must have only 2 color states")
            field = value
            // The state list is applied in a posted task, and isDisabled is checked when that task
            // runs, not when the setter is called. The field itself is updated immediately.
            findViewById<MaterialTextView>(R.id.left_text).post {
                if (!isDisabled)
                    this@DoubleTextSettingItem.findViewById<MaterialTextView>(R.id.left_text).setTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused)),
                            value
                        )
                    )
            }
        }

    /**
     * Unlike leftTextColor, this setter applies its state list at once and ignores isDisabled.
     */
    var rightTextColor: IntArray = intArrayOf(ContextCompat.getColor(context, R.color.black), ContextCompat.getColor(context, R.color.gray_disabled))
        set(value) {
            if (!value.size.equals(2)) throw IllegalStateException("Item must have only 2 color states")
            field = value
            findViewById<MaterialTextView>(R.id.right_text).setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused)),
                    value
                )
            )
        }

    init {
        // Inflation must come first, because the property setters below look up left_text and
        // right_text.
        inflate(context, R.layout.double_text_setting_item, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextSettingItem)
        leftText = array.getString(0)
        rightText = array.getString(1)
        // Property initializers do not run the setters, so the default color arrays are not
        // applied here. Only this fixed gray is used until a setter or focus change runs.
        findViewById<MaterialTextView>(R.id.right_text).setTextColor(ContextCompat.getColor(context, R.color.gray_disabled))
        findViewById<MaterialTextView>(R.id.right_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.settings_double_text_time_right_text_size))
        array.recycle()
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        // The focus colors take effect only after something calls setOnFocusChangeListener, even
        // with null. The caller's listener runs before the colors are set.
        super.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            l?.onFocusChange(v, hasFocus)
            if (!isDisabled)
                this.findViewById<MaterialTextView>(R.id.left_text).setTextColor(leftTextColor.onColorState(hasFocus))
            this.findViewById<MaterialTextView>(R.id.right_text).setTextColor(rightTextColor.onColorState(hasFocus))
        })
    }

    // The first color is the focused one, matching the order of the state list
    private fun IntArray.onColorState(hasFocus: Boolean): Int {
        // With the default leftTextColor, gaining focus yields index 0 (black) and losing focus
        // yields index 1 (white_tv).
        return if (hasFocus) this[NON_FOCUSED_COLOR_INDEX] else this[FOCUSED_STATE_COLOR_INDEX]
    }

    public companion object {
        private const val NON_FOCUSED_COLOR_INDEX = 0
        private const val FOCUSED_STATE_COLOR_INDEX = 1
    }
}
