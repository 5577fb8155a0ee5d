/*
 * Shows one live TV category as a titled horizontal row inside an outer RecyclerView. The
 * constructor inflates the row layout, and the init block attaches one lazily created adapter and
 * one spacing decoration to the inner grid. After that, update rebinds the title, items and
 * callbacks each time the holder is reused. The outer code can save the grid's layout-manager
 * state when a row scrolls away and restore it later; with no saved state, the row smooth-scrolls
 * back to its first item.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import io.norvaza.tvcoreui.ui.decorations.HorizontalListItemDecoration
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.LivetvSectionItemLayoutBinding
import io.norvaza.tvstartupshow.ui.adapter.LiveTvListAdapter

class LiveTvSectionViewHolder(
    val context: Context,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.livetv_section_item_layout, parent, false)) {

    /**
     * One adapter lives for the whole life of the holder. update only replaces its items and
     * listeners, so rebinding never creates a new adapter.
     */
    private val liveTvListAdapter by lazy { LiveTvListAdapter() }

    private val binding by viewBinding(LivetvSectionItemLayoutBinding::bind)

    /**
     * This runs once per holder, so the spacing decoration is added exactly once. Adding it in
     * update would stack extra spacing on every rebind.
     */
    init {
        binding.horizontalGrid.apply {
            adapter = liveTvListAdapter
            addItemDecoration(
                HorizontalListItemDecoration(
                    resources.getDimension(R.dimen.padding_normal).toInt()
                )
            )
        }
    }

    fun update(
        section: LiveTvCategoryAndLiveTvs,
        onClick: (LiveTv) -> Unit,
        onLongClick: (LiveTv) -> Unit,
        onFocus: (LiveTv, Boolean) -> Unit
    ) {
        binding.titleText.text = section.category.category.title
        liveTvListAdapter.apply {
            update(section.items)
            // The listeners are replaced on every bind, so the callbacks always belong to the
            // section currently shown rather than to the one bound before.
            setOnClickListener(onClick)
            setOnLongClickListener(onLongClick)
            setOnFocusChangedListener(onFocus)
        }
    }

    fun setFocusedLiveTv(liveTv: LiveTv?) {
        liveTvListAdapter.focusedLiveTv = liveTv
        // indexOf gives -1 when liveTv is null or is not in the adapter's current data.
        binding.horizontalGrid.scrollToPosition(
            liveTvListAdapter.data.indexOf(liveTv)
        )
    }

    fun saveViewHolderState(): Parcelable? {
        // Returns null when the grid has no layout manager.
        return binding.horizontalGrid.layoutManager?.onSaveInstanceState()
    }

    /**
     * Returns Unit in both branches. It returns null only when state is non-null and the grid has
     * no layout manager to restore into.
     */
    fun restoreViewHolderState(state: Parcelable?): Unit? {
        return if (state !== null) {
            binding.horizontalGrid.layoutManager?.onRestoreInstanceState(state)
        } else {
            scrollToStart()
        }
    }

    private fun scrollToStart() {
        binding.horizontalGrid.smoothScrollToPosition(0)
    }
}
