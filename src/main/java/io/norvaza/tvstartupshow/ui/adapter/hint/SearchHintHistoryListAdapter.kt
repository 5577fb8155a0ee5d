/*
 * Shows search-history SearchRequest entries as rows and passes each row's events to optional
 * callbacks that the owner sets. A click reports the row position, a long-click reports the entry
 * itself, and a focus change reports the row view and its focus state.
 */
package io.norvaza.tvstartupshow.ui.adapter.hint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.SearchRequest
import io.norvaza.tvstartupshow.ui.viewholder.search.SearchHintHistoryViewHolder

class SearchHintHistoryListAdapter : AbsSimpleAdapter<SearchRequest, SearchHintHistoryViewHolder>() {

    var onClick: ((Int) -> Unit)? = null
    var onLongClick: ((SearchRequest) -> Unit)? = null
    var onFocusChanged: ((View, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchHintHistoryViewHolder {
        return SearchHintHistoryViewHolder(
            LayoutInflater.from(parent.context),
            parent,
        )
    }

    override fun onBindViewHolder(holder: SearchHintHistoryViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.setOnClickListener {
            // The position is captured when the row is bound, so the click reports that index.
            onClick?.invoke(position)
        }
        holder.setOnLongClickListener {
            // getOrNull drops the long-click when the position is outside data.
            data.getOrNull(position)?.let {
                onLongClick?.invoke(it)
            }
        }
        holder.setOnFocusChangedListener { focused ->
            onFocusChanged?.invoke(holder.itemView, focused)
        }
    }
}
