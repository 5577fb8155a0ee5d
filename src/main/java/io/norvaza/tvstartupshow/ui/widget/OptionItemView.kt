/*
 * Builds a menu row from an inflated layout holding an icon and a text, both filled from the
 * view's styleable attributes at construction. Focus changes reach the focused property through
 * onFocusChanged, and its setter recolors the text and icon with either the branding color or the
 * white color. The init block also raises or lowers elevation on focus. A listener passed to
 * setOnFocusChangeListener is wrapped so the recoloring runs before the caller's listener.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R

/**
 * The [OptionItemView] represents a menu item. It has an icon
 * and text inside it, which are defined with its styleable attributes.
 */
open class OptionItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Resolved on first use only; when BrandingUtils gives no color the accent color is used. A
     * null context makes the !! throw at that point.
     */
    private val focusColor by lazy(LazyThreadSafetyMode.NONE) {
        BrandingUtils.getColor()
            ?: ContextCompat.getColor(context!!, R.color.colorAccent)
    }
    private val nonFocusColor by lazy(LazyThreadSafetyMode.NONE) { ContextCompat.getColor(context!!, R.color.white_tv) }

    /**
     * The setter recolors before storing, so assigning the current value again still reapplies the
     * color.
     */
    open var focused: Boolean = false
        set(value) {
            setColor(if (value) focusColor else nonFocusColor)
            field = value
        }

    /**
     * Shared by the init focus callback and the overridden setOnFocusChangeListener, so both paths
     * update focused the same way.
     */
    private val onFocusChanged: (hasFocus: Boolean) -> Unit = {
        this.focused = it
    }

    init {
        inflate(context, R.layout.option_item_layout, this)
        // With a null context no attributes are read and the row stays without text or icon.
        context?.obtainStyledAttributes(attrs, R.styleable.OptionItemView)?.apply {
            // index 1: text, index 0: icon
            val text = getString(1)
            setText(text)
            val icon = getDrawable(0)
            setIcon(icon)
            // The typed array must be recycled after both values are read.
            recycle()
        }
        applyFocusWithShadow { _, hasFocus ->
            elevation = if (hasFocus) {
                resources.getDimension(
                    R.dimen.focus_elevation
                )
            } else {
                resources.getDimension(
                    R.dimen.no_focus_elevation
                )
            }
            onFocusChanged.invoke(hasFocus)
        }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged.invoke(hasFocus)
            l?.onFocusChange(v, hasFocus)
        }
    }

    /**
     * A null text leaves the current text in place rather than clearing it.
     */
    open fun setText(text: CharSequence?) {
        text?.apply {
            findViewById<TextView>(R.id.option_text).text = text
        }
    }

    open fun setIcon(icon: Int) {
        findViewById<ImageView>(R.id.option_icon).setImageResource(icon)
    }

    open fun setIcon(icon: Drawable?) {
        findViewById<ImageView>(R.id.option_icon).setImageDrawable(icon)
    }

    /**
     * The same color tints both the text and, via a color filter, the icon.
     */
    private fun setColor(color: Int?) {
        color?.apply {
            findViewById<TextView>(R.id.option_text).setTextColor(this)
            findViewById<ImageView>(R.id.option_icon).setColorFilter(this)
        }
    }
}
