/*
 * Binds Category items to checkbox view holders and passes each holder the focus-colour hook and
 * the click callback. On bind, focus changes are forwarded to the base adapter's listener together
 * with the category. A pending focusedIndex is honoured once.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.checkbox.MaterialCheckBox
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.category.base.Category

class NewSelectCategoryAdapter(
    private val onItemClick: (Category) -> Boolean,
) : AbsSimpleAdapter<Category, NewSelectCategoryViewHolder>() {

    /**
     * Read only when a holder is created, so a later change affects new holders only.
     */
    var onFocusColor: MaterialCheckBox.(Int, ComponentId) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSelectCategoryViewHolder =
        NewSelectCategoryViewHolder(LayoutInflater.from(parent.context), parent, onFocusColor, onItemClick)

    override fun onBindViewHolder(holder: NewSelectCategoryViewHolder, position: Int) {
        // Positions outside dataList are skipped.
        dataList.getOrNull(position)?.let { category ->
            holder.update(category)

            holder.setOnFocusChangedListener {
                onFocusChangedListener(category, it)
            }

            focusedIndex?.let {
                if (position == it) {
                    // Cleared before requesting focus so the pending focus is applied only at the
                    // first bind of that position.
                    focusedIndex = null
                    holder.requestFocus()
                }
            }
        }
    }
}
