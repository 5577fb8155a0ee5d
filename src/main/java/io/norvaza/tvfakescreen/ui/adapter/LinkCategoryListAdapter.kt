package io.norvaza.tvfakescreen.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvfakescreen.ui.viewholder.LinkCategoryItemViewHolder

/**
 * The categories of the drop-down list. The row at selectedItemCallback's position is marked and
 * takes the focus; a click reports the row's position to onClick.
 */
class LinkCategoryListAdapter(
    private val selectedItemCallback: () -> Int = { 0 },
) : AbsSimpleAdapter<Category, LinkCategoryItemViewHolder>() {

    var onClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LinkCategoryItemViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: LinkCategoryItemViewHolder, position: Int) {
        holder.update(dataList[position])
        holder.isSelected = position == selectedItemCallback()
        holder.onItemClick = { onClick(position) }
        if (holder.isSelected) holder.requestFocus()
    }
}
