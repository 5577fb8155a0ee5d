package io.norvaza.tvstartupshow.ui.viewholder.details

import io.norvaza.data.entity.category.base.Category

/**
 * Shows the item in focus in a screen's details header; a search category, when given, is named
 * beside it.
 */
interface IDetailsViewHolder<T> {

    fun update(item: T, searchCategory: Category? = null)
}
