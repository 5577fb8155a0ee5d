package io.norvaza.tvcoreui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvcoreui.R
import kotlinx.android.synthetic.main.vertical_icon_text_layout.view.*

class VerticalIconText(
        context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    @ColorInt
    private val focusColor = BrandingUtils.color ?: ContextCompat.getColor(context!!, R.color.colorAccent)
    @ColorInt
    private val nonFocusColor = ContextCompat.getColor(context!!, R.color.white)

    var focused: Boolean = false
        set(value) {
            // The color is applied even when the value is unchanged, so assigning it re-syncs the
            // icon and text.
            setColor(if (value) focusColor else nonFocusColor)
            field = value
        }

    init {
        inflate(context, R.layout.vertical_icon_text_layout, this)

        // Unset attributes fall back to white, text_mini and player_controller_icon_size. A
        // missing text leaves the layout's own text.
        context.obtainStyledAttributes(attributeSet, R.styleable.VerticalIconText)?.apply {
            setText(getString(R.styleable.VerticalIconText_text))
            setIcon(getDrawable(R.styleable.VerticalIconText_icon))
            setColor(
                    getColor(
                            R.styleable.VerticalIconText_color,
                            ContextCompat.getColor(context, R.color.white)
                    )
            )
            // getDimension already returns pixels, so the unit must be PX.
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, getDimension(
                    R.styleable.VerticalIconText_textSize,
                    this@VerticalIconText.resources.getDimension(R.dimen.text_mini)
            )
            )
            setIconSize(
                    getDimensionPixelSize(
                            R.styleable.VerticalIconText_iconSize,
                            this@VerticalIconText.resources.getDimensionPixelSize(R.dimen.player_controller_icon_size)
                    )
            )
            recycle()
        }

        // After the first focus change, the XML color is replaced by the focus or non-focus color.
        setOnFocusChangeListener { _, hasFocus -> focused = hasFocus }
    }

    fun setText(text: CharSequence?) {
        // Null keeps the current text instead of clearing it.
        if (text != null) {
            button_text.text = text
        }
    }

    fun setIcon(icon: Int) {
        button_icon.setImageResource(icon)
    }

    fun setIcon(icon: Drawable?) {
        button_icon.setImageDrawable(icon)
    }

    fun setColor(color: Int?) {
        color?.let {
            button_icon.setColorFilter(color)
            button_text.setTextColor(color)
        }
    }

    fun setTextSize(unit: Int, size: Float?) {
        size?.let { button_text.setTextSize(unit, size) }
    }

    fun setIconSize(size: Int?) {
        size?.let {
            button_icon.layoutParams.apply {
                height = size
                width = size
            }
        }
    }

}
