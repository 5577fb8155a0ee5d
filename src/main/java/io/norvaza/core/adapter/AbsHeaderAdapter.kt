/*
 * Shows a list of items grouped under date headers on top of ListAdapter. A subclass turns the
 * plain items into a mixed list of header rows and content rows in getListWithHeaders. submitData
 * hands that list to ListAdapter, which diffs it off the main thread through AdapterItemCallback.
 * The view type of each row decides which of the two holder factories builds it, and binding casts
 * the holder back to match the row.
 */
package io.norvaza.core.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.Date

/**
 * A list of items under day headers: getListWithHeaders places the headers, the item and header
 * callbacks tell rows apart for the diff.
 */
abstract class AbsHeaderAdapter<T : Any, VH : AbsSimpleAdapter.ViewHolder<T>>(
    itemCallback: DiffUtil.ItemCallback<T>,
    headerCallback: DiffUtil.ItemCallback<Date>
) : ListAdapter<AdapterItem, AbsSimpleAdapter.ViewHolder<*>>(AdapterItemCallback(itemCallback, headerCallback)) {

    /**
     * Starts as a no-op, so a row can be long-pressed before setOnLongClick is called without
     * failing; only subclasses read it.
     */
    protected var onLongClick: (T) -> Unit = {}
        private set

    fun setOnLongClick(listener: (T) -> Unit) {
        onLongClick = listener
    }

    abstract fun createItemViewHolder(parent: ViewGroup): VH

    abstract fun createHeaderViewHolder(parent: ViewGroup): AbsSimpleAdapter.ViewHolder<Date>

    abstract fun getListWithHeaders(data: List<T>): List<AdapterItem>

    /**
     * Subclasses that override this should call it or attach the long click themselves, because
     * this is the only place the listener reaches an item row. Header rows never get one.
     */
    open fun onBindItemViewHolder(holder: VH, position: Int, data: T) {
        holder.update(data)
        holder.setOnLongClickListener { onLongClick(data) }
    }

    /**
     * [commitCallback] runs once the new rows are shown.
     */
    open fun submitData(data: List<T>, commitCallback: () -> Unit = {}) {
        // The callback runs after the new list has been applied. If a newer submitData arrives
        // before then, ListAdapter drops this list and this callback never runs.
        submitList(getListWithHeaders(data)) { commitCallback() }
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is AdapterItem.HeaderItem) HEADER_VIEW_TYPE else ITEM_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsSimpleAdapter.ViewHolder<*> =
        if (viewType == HEADER_VIEW_TYPE) createHeaderViewHolder(parent) else createItemViewHolder(parent)

    /**
     * The casts hold because getItemViewType and onCreateViewHolder pair a header row with the
     * holder from createHeaderViewHolder and a content row with the VH from createItemViewHolder.
     * The cast of item.data to T is unchecked, so data of the wrong type fails only when it is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbsSimpleAdapter.ViewHolder<*>, position: Int) {
        when (val item = getItem(position)) {
            is AdapterItem.HeaderItem -> (holder as AbsSimpleAdapter.ViewHolder<Date>).update(item.date)
            is AdapterItem.ContentItem -> onBindItemViewHolder(holder as VH, position, item.data as T)
        }
    }

    /**
     * Rows of different kinds are never the same item, so a header never animates into a content
     * row. Pairs of the same kind go to the callback for that kind.
     */
    private class AdapterItemCallback<T : Any>(
        private val itemCallback: DiffUtil.ItemCallback<T>,
        private val headerCallback: DiffUtil.ItemCallback<Date>
    ) : DiffUtil.ItemCallback<AdapterItem>() {

        @Suppress("UNCHECKED_CAST")
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = when {
            oldItem is AdapterItem.HeaderItem && newItem is AdapterItem.HeaderItem ->
                headerCallback.areItemsTheSame(oldItem.date, newItem.date)
            oldItem is AdapterItem.ContentItem && newItem is AdapterItem.ContentItem ->
                itemCallback.areItemsTheSame(oldItem.data as T, newItem.data as T)
            else -> false
        }

        @Suppress("UNCHECKED_CAST")
        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = when {
            oldItem is AdapterItem.HeaderItem && newItem is AdapterItem.HeaderItem ->
                headerCallback.areContentsTheSame(oldItem.date, newItem.date)
            oldItem is AdapterItem.ContentItem && newItem is AdapterItem.ContentItem ->
                itemCallback.areContentsTheSame(oldItem.data as T, newItem.data as T)
            else -> false
        }
    }

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
    }
}
