/*
 * Sidebar entry made of an icon, a text label and a left indicator bar, whose look is driven by
 * the three ISidebarElement flags. Setting active shows the indicator and recolours text and icon,
 * focused chooses a colour with active taking precedence and fills the background, and compact
 * hides the label. Icon and text are read from the SidebarButton styleable during construction,
 * and setSelected feeds active.
 */
package io.norvaza.tvstartupshow.ui.widget.sidebar

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.CrashlyticsUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.SideBarButtonLayoutBinding
import timber.log.Timber

class SidebarButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs),
    ISidebarElement {

    private val binding = SideBarButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Branding colour when BrandingUtils provides one, otherwise the accent colour; focusColor
     * uses the same fallback.
     */
    var activeColor: Int = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
    var inactiveColor: Int = context.getColorFromAttr(R.attr.colorOnPrimary)
    var focusColor: Int = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)

    override var active: Boolean = false
        set(value) {
            field = value
            binding.leftIndicator.visibility = if (value) View.VISIBLE else View.INVISIBLE
            setColor(if (value) activeColor else inactiveColor)
        }

    override var focused: Boolean = false
        set(value) {
            field = value
            // The field is already updated, so focused here is the new value; an active button
            // keeps activeColor even while focused.
            val color = when {
                active -> activeColor
                focused -> focusColor
                else -> inactiveColor
            }
            setColor(color)
            val backgroundColor = if (value) context.getColorFromAttr(
                R.attr.colorPrimary
            ) else ContextCompat.getColor(context, R.color.transparent)
            setBackgroundColor(backgroundColor)
        }

    override var compact: Boolean = true
        set(value) {
            field = value
            binding.sideText.visibility = if (!value) View.VISIBLE else View.GONE
        }

    /**
     * Captured after binding is inflated, so setTypeface always restyles from the layout's
     * original typeface rather than from a previously styled one.
     */
    private val textTypeface: Typeface = binding.sideText.typeface

    init {
        // Styleable indices: 0 is the icon, 1 is the text
        context.obtainStyledAttributes(attrs, R.styleable.SidebarButton).apply {
            try {
                // A missing text attribute yields null, which setText ignores, leaving the
                // layout's text; any exception here is logged and the attributes are still
                // recycled.
                setText(getString(1))
                setIcon(getDrawable(0))
            } catch (ex: Exception) {
                Timber.e(ex)
                CrashlyticsUtils.logException(ex)
            } finally {
                recycle()
            }
        }
        // Uses the activeColor held at construction; later changes to activeColor reach the
        // indicator only through setLeftIndicatorColor.
        binding.leftIndicator.setBackgroundColor(activeColor)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        active = selected
    }

    fun setText(text: CharSequence?) {
        if (text != null) {
            binding.sideText.text = text
        }
    }

    fun setIcon(drawable: Drawable?) {
        binding.sideIcon.setImageDrawable(drawable)
    }

    fun setIcon(icon: Int) {
        binding.sideIcon.setImageResource(icon)
    }

    fun setLeftIndicatorColor(color: Int?) {
        binding.leftIndicator.setBackgroundColor(color ?: activeColor)
    }

    private fun setColor(color: Int?) {
        if (color != null) {
            binding.sideText.setTextColor(color)
            binding.sideIcon.setColorFilter(color)
        }
    }

    private fun setTypeface(type: Int) {
        binding.sideText.setTypeface(textTypeface, type)
    }
}
