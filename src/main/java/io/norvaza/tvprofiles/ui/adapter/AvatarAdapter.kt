/*
 * Binds a list of strings into AvatarViewHolder rows, one row per string; clicking a row passes
 * that row's string to the onClickListener that AbsSimpleAdapter provides.
 */
package io.norvaza.tvprofiles.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.tvprofiles.ui.viewholder.AvatarViewHolder

class AvatarAdapter : AbsSimpleAdapter<String, AvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder =
        AvatarViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        holder.update(dataList[position])
        holder.setOnClickListener { onClickListener(dataList[position]) }
    }

}
