/*
 * Binds a category title to a text item; the owner sets its selected state and click action from
 * outside.
 */
package io.norvaza.tvfakescreen.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvfakescreen.R

class LinkCategoryItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AbsSimpleAdapter.ViewHolder<Category>(
        R.layout.link_category_item_layout, inflater, parent
    ) {

    /**
     * The setter mirrors the flag onto the text view, so state-based styling follows it.
     */
    var isSelected: Boolean = false
        set(value) {
            field = value
            itemView.findViewById<MaterialTextView>(R.id.link_category_item_text).isSelected = value
        }

    var onItemClick: () -> Unit = {}

    override fun update(item: Category) {
        itemView.findViewById<MaterialTextView>(R.id.link_category_item_text).apply {
            text = item.title
            // The listener is re-set on every bind. It calls the current onItemClick, which takes
            // no arguments, so the owner must capture which category it belongs to.
            setOnClickListener {
                onItemClick()
            }
        }
    }
}
