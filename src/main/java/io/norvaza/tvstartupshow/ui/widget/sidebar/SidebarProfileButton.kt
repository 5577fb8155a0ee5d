/*
 * Sidebar entry showing a profile name, a change-profile text and a profile image loaded from a
 * URL. Only focused has a visible effect: it switches both texts between focus and inactive
 * colours and fills the background, while compact shows or hides the side_text container and
 * active just stores the selection. Views are looked up by id on each call.
 */
package io.norvaza.tvstartupshow.ui.widget.sidebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.getDimension
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R

class SidebarProfileButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs),
    ISidebarElement {

    /**
     * Plain flag with no visual effect; setSelected writes it.
     */
    override var active: Boolean = false
    private val inactiveColor: Int = context.getColorFromAttr(R.attr.colorOnPrimary)
    private val focusColor: Int = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
    override var focused: Boolean = false
        set(value) {
            field = value
            // Active is not consulted here, so a focused profile button always takes focusColor.
            val color = if (value) focusColor else inactiveColor
            setColor(color)
            val backgroundColor = if (value) context.getColorFromAttr(
                R.attr.colorPrimary
            ) else ContextCompat.getColor(context, R.color.transparent)
            setBackgroundColor(backgroundColor)
        }
    override var compact: Boolean = true
        set(value) {
            field = value
            findViewById<LinearLayout>(R.id.side_text).visibility = if (!value) View.VISIBLE else View.GONE
        }

    init {
        // Must finish before any setter or setText runs, since they find their views by id in this
        // inflated layout.
        inflate(context, R.layout.side_bar_profile_button_layout, this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        active = selected
    }

    private fun setColor(color: Int?) {
        if (color != null) {
            findViewById<TextView>(R.id.profile_name).setTextColor(color)
            findViewById<TextView>(R.id.change_profile_text).setTextColor(color)
        }
    }

    fun setText(text: CharSequence?) {
        if (text != null) {
            findViewById<TextView>(R.id.profile_name).text = text
        }
    }

    fun setIcon(url: String) {
        // Loading and sizing are delegated to ImageUtils, passing the default_margin_huge
        // dimension.
        ImageUtils.loadWithTransparent(
            context, url, findViewById<ImageView>(R.id.profile_icon), getDimension(R.dimen.default_margin_huge)
        )
    }
}
