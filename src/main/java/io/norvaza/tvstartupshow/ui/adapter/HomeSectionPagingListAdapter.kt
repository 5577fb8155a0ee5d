/*
 * Shows home-screen sections as a list of rows, one HomeSectionPagingViewHolder per
 * PagingCategory. update replaces the whole category list and redraws every row. Each new holder
 * gets the profile age and trial flag given at construction. On bind, each holder gets its
 * category and the click, long-click, focus and category-loaded callbacks.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.utils.setAll
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvstartupshow.ui.adapter.base.ITvSectionListAdapter
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.viewholder.HomeSectionPagingViewHolder

import kotlinx.coroutines.flow.Flow

class HomeSectionPagingListAdapter<T>(private val profileAge: Int? = null, private val isTrialAccount: Boolean) :
    RecyclerView.Adapter<HomeSectionPagingViewHolder<T>>(),
    ITvSectionListAdapter<T> where T : Identifiable, T : CardViewable {
    private val dataList: MutableList<PagingCategory<T>> = mutableListOf()
    /**
     * Each created holder is appended here and never removed, so the list only grows as
     * RecyclerView creates holders.
     */
    private val holderList: MutableList<HomeSectionPagingViewHolder<T>> = mutableListOf()

    override var onClick: (item: T, type: Boolean) -> Unit = { _, _ -> }

    override var onLongClick: (item: T) -> Unit = { _ -> }

    override var onFocus: (item: T, hasFocus: Boolean) -> Unit = { _, _ -> }

    var onCategoryLoaded: (adapter: CardViewablePagingDataAdapterWithPlaceholder<T>, dataFlow: Flow<PagingData<T>>) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSectionPagingViewHolder<T> {
        return HomeSectionPagingViewHolder<T>(LayoutInflater.from(parent.context), parent, profileAge, isTrialAccount).apply {
            holderList.add(this)
        }
    }

    override fun onBindViewHolder(holder: HomeSectionPagingViewHolder<T>, position: Int) {
        // Callbacks are read at bind time, so reassigning them only reaches rows bound afterwards.
        holder.update(dataList[position], onClick, onLongClick, onFocus, onCategoryLoaded)
    }

    override fun getItemCount() = dataList.size

    override fun update(data: List<PagingCategory<T>>) {
        dataList.setAll(data)
        // Any change in the list redraws every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }
}
