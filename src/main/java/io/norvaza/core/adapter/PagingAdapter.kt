package io.norvaza.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * A paged list adapter: a row whose item is not loaded yet shows its placeholder.
 */
abstract class PagingAdapter<T : Any, VH : PagingAdapter.ViewHolder<T>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, VH>(diffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position)?.let { holder.update(it) } ?: holder.placeholder()
    }

    abstract class ViewHolder<T>(
        @LayoutRes layoutId: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : AbsSimpleAdapter.ViewHolder<T>(layoutId, inflater, parent) {

        /**
         * Shows the row while its item is still loading.
         */
        abstract fun placeholder()
    }
}
