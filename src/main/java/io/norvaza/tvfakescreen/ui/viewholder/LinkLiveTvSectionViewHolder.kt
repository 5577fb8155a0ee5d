/*
 * Shows one live-TV category as a row: a title above a horizontal grid of channels backed by the
 * row's own adapter. The adapter and spacing are attached once in init. Each update then swaps in
 * the section's channels and the click, long-click and focus callbacks. The owner uses
 * setFocusedLiveTv and the save and restore methods to keep each row's focused channel and scroll
 * position while rows are recycled.
 */
package io.norvaza.tvfakescreen.ui.viewholder

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import io.norvaza.tvcoreui.ui.decorations.HorizontalListItemDecoration
import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.ui.adapter.LinkLiveTvListAdapter

class LinkLiveTvSectionViewHolder(
    val context: Context,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.fake_livetv_section_item_layout,
        parent,
        false
    )
) {

    /**
     * One adapter per row holder. It is reused across rebinds, and only its data and listeners
     * change.
     */
    private val liveTvListAdapter: LinkLiveTvListAdapter by lazy {
        LinkLiveTvListAdapter()
    }

    init {
        itemView.run {
            findViewById<CoolScrollHorizontalGridView>(R.id.horizontal_grid).apply {
                adapter = liveTvListAdapter
                // Added once in init; adding it in update would stack more spacing on every
                // rebind.
                val px = resources.getDimension(R.dimen.padding_normal).toInt()
                addItemDecoration(HorizontalListItemDecoration(px))
            }
        }
    }

    fun update(
        section: LiveTvCategoryAndLiveTvs,
        onClick: (LiveTv) -> Unit,
        onLongClick: (LiveTv) -> Unit,
        onFocus: (LiveTv, Boolean) -> Unit
    ) {
        itemView.findViewById<MaterialTextView>(R.id.title_text).text = section.category.category.title
        liveTvListAdapter.apply {
            update(section.items)
            setOnClickListener(onClick)
            setOnLongClickListener(onLongClick)
            setOnFocusChangedListener(onFocus)
        }
    }

    /**
     * Marks the channel in the adapter and scrolls the grid to that channel's index in the
     * adapter's data.
     */
    fun setFocusedLiveTv(liveTv: LiveTv?) {
        liveTvListAdapter.focusedLiveTv = liveTv
        itemView.findViewById<CoolScrollHorizontalGridView>(R.id.horizontal_grid)?.scrollToPosition(
            liveTvListAdapter.data.indexOf(liveTv)
        )
    }

    fun saveViewHolderState(): Parcelable? {
        return itemView.findViewById<CoolScrollHorizontalGridView>(R.id.horizontal_grid).layoutManager?.onSaveInstanceState()
    }

    /**
     * Returns null when the grid has no layout manager. Without a saved state the row scrolls back
     * to position 0, so a recycled row does not keep another category's offset.
     */
    fun restoreViewHolderState(state: Parcelable?): Unit? {
        return if (state != null) {
            itemView.findViewById<CoolScrollHorizontalGridView>(R.id.horizontal_grid).layoutManager
                ?.onRestoreInstanceState(state)
        } else {
            scrollToStart()
        }
    }

    private fun scrollToStart() {
        itemView.findViewById<CoolScrollHorizontalGridView>(R.id.horizontal_grid).smoothScrollToPosition(0)
    }
}
