package io.norvaza.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.data.interfaces.Identifiable

/**
 * A list adapter over a plain list of items. By default each row shows its item and reports its
 * clicks, long clicks and focus changes with the item to the listeners set on the adapter.
 */
abstract class AbsSimpleAdapter<T, VH : AbsSimpleAdapter.ViewHolder<T>> : RecyclerView.Adapter<VH>() {

    protected val dataList: MutableList<T> = mutableListOf()

    val data: List<T>
        get() = dataList

    protected var onClickListener: (T) -> Unit = {}
        private set

    protected var onLongClickListener: (T) -> Unit = {}
        private set

    protected var onFocusChangedListener: (T, Boolean) -> Unit = { _, _ -> }
        private set

    /**
     * The position whose row takes focus when it is next bound; adapters that honour it clear it then.
     */
    var focusedIndex: Int? = null

    fun setOnClickListener(listener: (T) -> Unit) {
        onClickListener = listener
    }

    fun setOnLongClickListener(listener: (T) -> Unit) {
        onLongClickListener = listener
    }

    fun setOnFocusChangedListener(listener: (T, Boolean) -> Unit) {
        onFocusChangedListener = listener
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = dataList[position]
        holder.update(item)
        holder.setOnClickListener { onClickListener(item) }
        holder.setOnLongClickListener { onLongClickListener(item) }
        holder.setOnFocusChangedListener { hasFocus -> onFocusChangedListener(item, hasFocus) }
    }

    /**
     * The list becomes [data], redrawn as a whole.
     */
    fun update(data: List<T>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The list becomes [data]; only the rows that changed are redrawn, so focus stays where it is.
     */
    fun updateSoftly(data: List<T>) {
        val old = dataList.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = data.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                sameItem(old[oldPosition], data[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == data[newPosition]
        })
        dataList.clear()
        dataList.addAll(data)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * The row of the same item (by id for identifiable items) shows [item] instead.
     */
    fun updateItem(item: T) {
        val index = dataList.indexOfFirst { sameItem(it, item) }
        if (index >= 0) {
            dataList[index] = item
            notifyItemChanged(index)
        }
    }

    fun removeItem(item: T) {
        val index = dataList.indexOfFirst { sameItem(it, item) }
        if (index >= 0) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private fun sameItem(first: T, second: T): Boolean =
        if (first is Identifiable && second is Identifiable) first.id == second.id else first == second

    /**
     * A row built from [layoutId] that shows one item.
     */
    abstract class ViewHolder<T>(
        @LayoutRes layoutId: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {

        abstract fun update(item: T)

        fun setOnClickListener(onClick: () -> Unit) {
            itemView.setOnClickListener { onClick() }
        }

        fun setOnLongClickListener(onLongClick: () -> Unit) {
            itemView.setOnLongClickListener {
                onLongClick()
                true
            }
        }

        open fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
            itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
        }

        fun requestFocus(): Boolean = itemView.requestFocus()
    }
}
