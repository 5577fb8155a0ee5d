package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvstartupshow.ui.viewholder.CategoryItemViewHolder

/**
 * The categories of a search kind as a grid of banners.
 */
class CategoryGridAdapter : AbsSimpleAdapter<Category, CategoryItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder =
        CategoryItemViewHolder(LayoutInflater.from(parent.context), parent)
}
