/*
 * An ArrayAdapter of SpinnerItem that colors both the closed spinner's head view and its drop-down
 * rows. getView records every Button it returns and colors its text and arrow from the focus flag,
 * the selected item's availability and the item count. Setting isSpinnerFocused drops detached
 * heads and recolors the rest. getDropDownView sets text direction and, except for the selected
 * row on non-TV devices, a stroked selected-state background and text colors from focusColor.
 */
package io.norvaza.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.DeviceUtils
import io.norvaza.core.utils.isRtl
import io.norvaza.core.utils.isTrue

class SpinnerAdapter(
    context: Context,
    private val resource: Int,
    private val selectedItem: () -> Int
) : ArrayAdapter<SpinnerItem>(context, resource) {

    /**
     * When null, drop-down rows get no stroke and keep their existing text color.
     */
    var focusColor: Int? = null

    var isSpinnerFocused: Boolean = false
        set(value) {
            field = value
            // Detached heads are pruned first, so the list does not keep views that are gone from
            // the window.
            headList.removeAll { !it.isAttachedToWindow }
            headList.forEach { head ->
                if (head.isAttachedToWindow) {
                    colorTextView(head)
                }
            }
        }

    private var headList: MutableList<Button> = mutableListOf()

    /**
     * Example: when focused, the arrow and text take the branding color; when unfocused with an
     * unavailable selected item, the text is trial_account_yellow and the arrow white. A null
     * branding color while focused changes nothing.
     */
    private fun colorTextView(headView: Button?) {
        val whiteColor = ContextCompat.getColor(context, R.color.white_tv)

        val color = if (isSpinnerFocused) {
            BrandingUtils.getColor()
        } else {
            whiteColor 
        }

        val textColor = if (isSpinnerFocused) {
            BrandingUtils.getColor()
        } else {
            // The position may be -1 or out of range; the getItem override returns null instead of
            // throwing.
            val item = getItem(selectedItem.invoke())
            if (item?.isItemUnavailable.isTrue()) {
                ContextCompat.getColor(context, R.color.trial_account_yellow) 
            } else {
                whiteColor
            }
        }

        val disableColor = ContextCompat.getColor(context, R.color.grey4)

        color?.let {
            val drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down)
            drawableRight?.setTintList(ColorStateList.valueOf(color))

            // The drop-down arrow appears only when there is more than one item.
            val topDrawable = if (count > 1) drawableRight else null 
            headView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, topDrawable, null)
        }

        // With one item or none, the text is grey4 whatever the focus state.
        textColor?.let { headView?.setTextColor(ColorStateList.valueOf(if (count > 1) it else disableColor)) }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        
        setUpDropDownView(view, position)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        
        if (view is Button) {
            // ArrayAdapter reuses convertView, so the same Button can come back; this keeps it
            // listed once.
            if (view !in headList) headList.add(view)
            colorTextView(view)
        }
        return view
    }

    override fun getItem(position: Int): SpinnerItem? {
        return try {
            // ArrayAdapter throws for an out-of-range position such as -1; the exception is caught
            // and null is returned.
            super.getItem(position)
        } catch (e: Exception) {
            null
        }
    }

    private fun setUpDropDownView(view: View, position: Int) {
        (view as? TextView)?.apply {
            textDirection = if (context.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            // The selected row on non-TV devices only gets its text direction set.
            if (position == selectedItem.invoke() && !DeviceUtils.isTV(context)) {
                return@apply
            }
            background = getDropdownViewBackground()
            val dropdownViewTextColor = getDropdownViewTextColor(getItem(position))
            dropdownViewTextColor?.let { setTextColor(it) }
        }
    }

    /**
     * The first matching state wins: selected rows use focusColor, other rows use yellow if
     * unavailable and white otherwise. A null focusColor returns null.
     */
    private fun getDropdownViewTextColor(item: SpinnerItem?): ColorStateList? {
        val unavailableColor = ContextCompat.getColor(context, R.color.trial_account_yellow) 
        return focusColor?.let {
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    it,
                    if (item?.isItemUnavailable.isTrue()) unavailableColor else ContextCompat.getColor(context, R.color.white_tv)
                )
            )
        }
    }

    private fun getDropdownViewBackground(): Drawable {
        val roundDrawableBase = GradientDrawable().apply {
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius)
            focusColor?.let { setStroke(context.resources.getDimension(R.dimen.stroke_width).toInt(), it) }
        }
        val states = StateListDrawable()
        
        // Only the selected state has a drawable, so unselected rows get no background from this
        // list.
        states.addState(intArrayOf(android.R.attr.state_selected), roundDrawableBase)
        return states
    }
}
