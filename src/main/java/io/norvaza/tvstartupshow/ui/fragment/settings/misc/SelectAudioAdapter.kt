/*
 * Binds Language items to SelectAudioViewHolder rows, giving each holder the click callback and
 * the focus color hook, and forwards each row's focus changes to the inherited
 * onFocusChangedListener along with its item.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.checkbox.MaterialCheckBox
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.Language

class SelectAudioAdapter(private val onItemClick: (Language) -> Boolean) :
    AbsSimpleAdapter<Language, SelectAudioViewHolder>() {

    /**
     * Each holder captures this value when it is created, so assign it before the list is first
     * laid out; holders created earlier keep the old hook.
     */
    var onFocusColor: MaterialCheckBox.(colorId: Int, componentId: ComponentId) -> Unit =
        { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAudioViewHolder {
        return SelectAudioViewHolder(
            inflater = LayoutInflater.from(parent.context),
            parent,
            onFocus = onFocusColor,
            onItemClick = onItemClick
        )
    }

    override fun onBindViewHolder(holder: SelectAudioViewHolder, position: Int) {
        // getOrNull makes a position outside dataList bind nothing instead of throwing.
        dataList.getOrNull(position)?.let { field ->
            holder.update(field)

            holder.setOnFocusChangedListener { hasFocus ->
                onFocusChangedListener.invoke(field, hasFocus)
            }

            // focusedIndex is cleared before requestFocus, so the pending focus request is used
            // once, by the first bind at that position.
            if (focusedIndex != null && position == focusedIndex!!) {
                focusedIndex = null
                holder.requestFocus()
            }
        }
    }
}
