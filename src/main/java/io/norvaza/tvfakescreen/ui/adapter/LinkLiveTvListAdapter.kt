package io.norvaza.tvfakescreen.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.ui.viewholder.AbsLinkLiveTvViewHolder

/**
 * The channels of one category in a row of the fake screen.
 */
class LinkLiveTvListAdapter : AbsLiveTvAdapter<AbsLinkLiveTvViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsLinkLiveTvViewHolder =
        object : AbsLinkLiveTvViewHolder(
            R.layout.link_livetv_item_layout, parent.context, LayoutInflater.from(parent.context), parent
        ) {}
}
