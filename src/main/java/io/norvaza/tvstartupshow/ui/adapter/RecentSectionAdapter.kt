/*
 * Shows a list of titled rows, each holding a list of Identifiable items drawn by a
 * RecentSectionViewHolder. Titles and row contents sit in two parallel lists at the same indices,
 * so every add or remove touches both. setInitialData must run first to create the rows as empty
 * placeholders. addData then fills, replaces or drops a row by its title. On bind, each holder
 * receives the click, long-click and focus callbacks plus the trial and age settings.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvstartupshow.ui.viewholder.RecentSectionViewHolder

class RecentSectionAdapter(
    private val buffer: LifecycleBuffer,
    private val profileAge: Int? = null,
    private val showAdditionalInfo: Boolean = true
) : RecyclerView.Adapter<RecentSectionViewHolder>() {

    private val dataList = mutableListOf<List<Identifiable>>()
    private val titleList = mutableListOf<String>()

    /**
     * Row index and holder of the last clicked row; addData uses it to refresh that holder in
     * place instead of rebinding the row.
     */
    var lastClickedRow: Pair<Int, RecentSectionViewHolder>? = null
    var onClick: (Identifiable) -> Unit = {}
    var onLongClick: (Identifiable) -> Unit = {}
    var onFocus: (Identifiable, hasFocus: Boolean) -> Unit = { _, _ -> }
    var trialAccessType: Int? = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSectionViewHolder {
        return RecentSectionViewHolder(
            buffer,
            LayoutInflater.from(parent.context),
            parent
        )
    }

    override fun onBindViewHolder(holder: RecentSectionViewHolder, position: Int) {
        holder.update(
            title = titleList[position],
            data = dataList[position],
            onClick = onClick,
            onLongClick = onLongClick,
            onFocus = onFocus,
            trialAccessType,
            profileAge,
            showAdditionalInfo
        )
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Rows start empty so addData can tell a first load from a later refresh; the placeholders
     * line up with the titles only when four titles are given.
     */
    fun setInitialData(titles: List<String>) {
        titleList.addAll(titles)
        dataList.addAll(
            listOf(
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
    }


    /**
     * Rows are found by title, so the title must already be present. Example: an empty row given 3
     * items is replaced and rebound, and an empty row given no items is removed. A filled row
     * given empty data is left as is. If the new first item equals the old one, only the last
     * clicked row is updated through changeRow.
     */
    fun addData(title: String, data: List<Identifiable>) {
        val indexOf = titleList.indexOf(title)

        if (dataList[indexOf].isEmpty()) {
            if (data.isNotEmpty()) {
                dataList[indexOf] = data
                notifyItemChanged(indexOf)
            } else removeData(indexOf)
        } else if (data.isNotEmpty()) {
            if (dataList[indexOf][0] != data[0]) {
                dataList[indexOf] = data
                notifyItemChanged(indexOf)
            } else {
                val lastClickedRow = lastClickedRow

                // Same first item: only the last clicked row gets its items refreshed in place.
                if (lastClickedRow != null && lastClickedRow.first == indexOf) {
                    updateRow(lastClickedRow.second, data)
                }
            }
        }
    }

    fun checkTitle(title: String): Boolean {
        return titleList.contains(title)
    }

    fun findRequiredRowIndex(title: String): Int {
        return if (titleList.contains(title)) {
            titleList.indexOf(title)
        } else {
            -1
        }
    }

    private fun updateRow(holder: RecentSectionViewHolder, data: List<Identifiable>) {
        holder.changeRow(data)
    }

    fun removeData(index: Int) {
        this.titleList.removeAt(index)
        this.dataList.removeAt(index)
        notifyItemRemoved(index)
        // Rows after the removed one shift down by one and are rebound; for example, removing row
        // 1 of 4 leaves size 3 and rebinds positions 1 and 2.
        notifyItemRangeChanged(index, this.dataList.size - index)
    }

    fun clear() {
        this.titleList.clear()
        this.dataList.clear()
        notifyDataSetChanged()
    }
}
