/*
 * Lists seasons for a picker, with list updates diffed by SeasonDropListDiffUtil. Each view holder
 * gets selectedItemCallback when it is created, and that callback returns 0 unless the caller
 * supplies one. A tap on a row reports the row's position through onClick.
 */
package io.norvaza.tvshowplayer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvshowplayer.databinding.LinkSeasonItemLayoutBinding
import io.norvaza.tvshowplayer.ui.diffutil.SeasonDropListDiffUtil
import io.norvaza.tvshowplayer.ui.viewholder.SeasonsDropListViewHolder

class SeasonsDropListAdapter(
    private val selectedItemCallback: () -> Int = { 0 },
) : ListAdapter<Season, SeasonsDropListViewHolder>(SeasonDropListDiffUtil()) {

    // The lambda set in onBindViewHolder reads this property at tap time, so assigning it later
    // still affects rows that are already bound.
    var onClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SeasonsDropListViewHolder {
        return SeasonsDropListViewHolder(
            selectedItemCallback,
            LinkSeasonItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: SeasonsDropListViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.onItemClick = {
            onClick.invoke(position)
        }
    }

    companion object {
        private const val FIRST_ELEMENT = 0
    }
}
