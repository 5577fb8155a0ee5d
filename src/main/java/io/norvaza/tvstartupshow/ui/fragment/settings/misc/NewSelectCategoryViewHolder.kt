/*
 * Renders a Category as a MaterialCheckBox sized and padded from dimension resources, showing its
 * title and enabled state. It applies the focus-colour hook and a rounded, shadowed outline. A
 * rejected click undoes the checkbox toggle, and focus changes update elevation before reaching
 * the adapter's listener.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.google.android.material.checkbox.MaterialCheckBox
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvstartupshow.R

class NewSelectCategoryViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onFocus: (MaterialCheckBox, Int, ComponentId) -> Unit,
    private val onItemClick: (Category) -> Boolean,
) : AbsSimpleAdapter.ViewHolder<Category>(
    R.layout.live_tv_category_item,
    inflater,
    parent
) {

    override fun update(item: Category) {
        with(itemView.findViewById<MaterialCheckBox>(R.id.checkbox)) {
            setWidth(resources.getDimensionPixelSize(R.dimen.setting_item_width))
            setHeight(resources.getDimensionPixelSize(R.dimen.setting_item_height))

            updatePadding(left = resources.getDimensionPixelSize(R.dimen.picker_column_horizontal_padding))

            text = item.title
            isChecked = item.isEnabled

            // Calls the adapter's hook with the white colour and the live TV categories component
            // id.
            onFocus(this, R.color.white_tv, ComponentId.LIVE_TV_CATEGORIES_RECYCLER)

            // Reverts the toggle when the click is rejected
            setOnClickListener {
                // The checkbox has already toggled itself when this listener runs, so flipping
                // again restores it. For example, unchecked becomes checked on click, the callback
                // returns false, and it returns to unchecked.
                if (!onItemClick(item)) {
                    findViewById<MaterialCheckBox>(R.id.checkbox).isChecked =
                        !findViewById<MaterialCheckBox>(R.id.checkbox).isChecked
                }
            }
        }

        // Shadow and outline are reapplied on every bind.
        itemView.applyShadowColor()
        itemView.outlineProvider = RoundRectOutlineProvider
    }

    override fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
        super.setOnFocusChangedListener {
            // Elevation is updated before the caller's callback runs.
            itemView.setFocusElevation(it)
            onFocusChanged(it)
        }
    }
}
