package io.norvaza.tvstartupshow.ui.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvstartupshow.ui.viewholder.SeasonItemViewHolder

/**
 * The seasons of a show. One season at a time is marked selected: the one whose episodes are
 * shown (-1 marks none).
 */
class SeasonListAdapter : AbsSimpleAdapter<Season, SeasonItemViewHolder>() {
    companion object {
        /**
         * Marks a change of the selection only; the partial bind redraws the selected state.
         */
        private const val SELECTION_PAYLOAD = 0
    }

    private var onKeyListener: (Season, KeyEvent) -> Boolean = { _, _ -> false }

    var selectedIndex: Int = -1
        set(value) {
            val previous = field
            field = value
            if (previous != value) {
                if (previous in dataList.indices) notifyItemChanged(previous, SELECTION_PAYLOAD)
                if (value in dataList.indices) notifyItemChanged(value, SELECTION_PAYLOAD)
            }
        }

    fun setOnKeyListener(listener: (Season, KeyEvent) -> Boolean) {
        onKeyListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonItemViewHolder =
        SeasonItemViewHolder(parent.context, LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: SeasonItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.setSelected(position == selectedIndex)
        holder.setOnKeyListener { onKeyListener(dataList[position], it) }
    }

    /**
     * A Boolean payload is the season's new watched mark; the selection payload redraws the
     * selected state; no payload means a full bind.
     */
    override fun onBindViewHolder(holder: SeasonItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) return super.onBindViewHolder(holder, position, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is Boolean -> holder.updateWatchedIcon(payload)
                SELECTION_PAYLOAD -> holder.setSelected(position == selectedIndex)
            }
        }
    }

    fun updateWatchedSeason(index: Int, looksWatched: Boolean) {
        if (index in dataList.indices) notifyItemChanged(index, looksWatched)
    }
}
