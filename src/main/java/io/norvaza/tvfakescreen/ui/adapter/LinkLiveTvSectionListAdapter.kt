/*
 * Adapter for a vertical list of live-TV category sections. Each section is bound with the shared
 * click, long-click and focus callbacks. The scroll state of a section is saved when its holder is
 * recycled and restored on bind, keyed by layout position. Setting focusedLiveTv to a category
 * title paired with a channel rebinds the first section with that title, which then focuses the
 * channel.
 */
package io.norvaza.tvfakescreen.ui.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.core.utils.setAll
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import io.norvaza.tvfakescreen.ui.viewholder.LinkLiveTvSectionViewHolder

class LinkLiveTvSectionListAdapter : RecyclerView.Adapter<LinkLiveTvSectionViewHolder>() {

    private val dataList = mutableListOf<LiveTvCategoryAndLiveTvs>()
    var onFocus: (LiveTv, Boolean) -> Unit = { _, _ -> }
    var onLongClick: (LiveTv) -> Unit = { }
    var onClick: (LiveTv) -> Unit = { }
    val data get() = dataList

    var focusedLiveTv: Pair<String, LiveTv>? = null
        set(value) {
            field = value
            // When no section title matches, nothing is rebound, but the value stays pending until
            // the next bind.
            val index = dataList.indexOfFirst { it.category.category.title == value?.first }

            if (index >= 0) notifyItemChanged(index)
        }

    /**
     * Maps each bind position to the holder bound there, and entries are dropped when that holder
     * is recycled.
     */
    private var holders: MutableMap<Int, LinkLiveTvSectionViewHolder> = mutableMapOf()

    private val scrollState = mutableMapOf<Int, Parcelable?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkLiveTvSectionViewHolder {
        return LinkLiveTvSectionViewHolder(
            context = parent.context,
            inflater = LayoutInflater.from(parent.context),
            parent = parent
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: LinkLiveTvSectionViewHolder,
        position: Int,
    ) {
        holders[position] = holder
        // State is looked up by the holder's layout position, and it is null when nothing was
        // saved for that position.
        holder.restoreViewHolderState(scrollState[holder.layoutPosition])
        holder.update(dataList[position], onClick, onLongClick, onFocus)
        focusedLiveTv?.let { (selectedCategory, selectedTv) ->
            if (dataList[position].category.category.title == selectedCategory) {
                holder.setFocusedLiveTv(selectedTv)
            }
        }
        // The pending focus is cleared after any bind, even one that does not match. So only the
        // first section bound after it was set can use it.
        focusedLiveTv = null
    }

    override fun onViewRecycled(holder: LinkLiveTvSectionViewHolder) {
        super.onViewRecycled(holder)

        scrollState[holder.layoutPosition] = holder.saveViewHolderState()
        // The map is searched by holder because the stored key is the bind position, which may
        // differ from the current layoutPosition.
        val key = holders.entries.firstOrNull { it.value == holder }?.key
        if (key != null) holders.remove(key)
    }

    fun update(data: List<LiveTvCategoryAndLiveTvs>) {
        setAll(dataList, data)
        // After the contents are replaced, every section is rebound.
        notifyDataSetChanged()
    }

    fun add(data: LiveTvCategoryAndLiveTvs) {
        dataList.add(data)
        // The item is appended, so its index is the new lastIndex.
        notifyItemInserted(dataList.lastIndex)
    }

}
