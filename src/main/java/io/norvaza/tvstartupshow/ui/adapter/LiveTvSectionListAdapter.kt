/*
 * Shows live TV categories as rows, one LiveTvSectionViewHolder per LiveTvCategoryAndLiveTvs. When
 * a holder is recycled, its scroll state is saved under its layout position and restored on the
 * next bind. Setting focusedLiveTv to a category title and channel redraws the row with that
 * title. That row's bind gives the channel to its holder, and then the pending focus is cleared.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.norvaza.core.utils.setAll
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import io.norvaza.tvstartupshow.ui.viewholder.LiveTvSectionViewHolder

class LiveTvSectionListAdapter : RecyclerView.Adapter<LiveTvSectionViewHolder>() {
    val data: List<LiveTvCategoryAndLiveTvs>
        get() = dataList

    private val dataList: MutableList<LiveTvCategoryAndLiveTvs> = mutableListOf()

    var onFocus: (liveTv: LiveTv, hasFocus: Boolean) -> Unit = { _, _ -> }

    var onLongClick: (liveTv: LiveTv) -> Unit = { _ -> }

    var onClick: (liveTv: LiveTv) -> Unit = { _ -> }

    /**
     * Maps bound positions to holders; an entry is dropped when its holder is recycled.
     */
    private var holders: MutableMap<Int, LiveTvSectionViewHolder> = mutableMapOf()

    private val scrollState: MutableMap<Int, Parcelable?> = mutableMapOf()

    var focusedLiveTv: Pair<String, LiveTv>? = null
        set(value) {
            field = value
            // Only the first row whose title matches is redrawn. If no title matches, nothing is
            // redrawn and the value just waits for the next bind.
            val index = dataList.indexOfFirst { it.category.category.title == value?.first }
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveTvSectionViewHolder {
        return LiveTvSectionViewHolder(parent.context, LayoutInflater.from(parent.context), parent)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: LiveTvSectionViewHolder, position: Int) {
        holders[position] = holder
        holder.restoreViewHolderState(scrollState[holder.layoutPosition])
        holder.update(dataList[position], onClick, onLongClick, onFocus)
        focusedLiveTv?.apply {
            if (dataList[position].category.category.title == this.first) {
                holder.setFocusedLiveTv(this.second)
            }
        }

        // This goes through the setter, so a pending focus is used up by whichever row binds next,
        // whether it matches or not.
        focusedLiveTv = null
    }

    override fun onViewRecycled(holder: LiveTvSectionViewHolder) {
        super.onViewRecycled(holder)
        // Saved before the holder's map entry is removed, keyed by the layout position it last
        // held.
        scrollState[holder.layoutPosition] = holder.saveViewHolderState()
        val holderEntry = holders.entries.firstOrNull { it.value == holder }
        if (holderEntry != null) {
            holders.remove(holderEntry.key)
        }
    }

    fun update(data: List<LiveTvCategoryAndLiveTvs>) {
        dataList.setAll(data)
        notifyDataSetChanged()
    }

    fun add(data: LiveTvCategoryAndLiveTvs) {
        dataList.add(data)
        // Appends one row without rebinding the existing ones.
        notifyItemInserted(dataList.lastIndex)
    }
}
