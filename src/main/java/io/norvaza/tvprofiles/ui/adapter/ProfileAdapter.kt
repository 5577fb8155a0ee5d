/*
 * Lists BaseProfile entries as cards: a Profile entry gets a ProfileViewHolder, and any other
 * entry gets a NewProfileViewHolder that is told whether the account is a trial. getItemViewType
 * picks the type from the item's class, and onCreateViewHolder builds the matching holder.
 * selectedPosition marks which row asks for focus when it is bound.
 */
package io.norvaza.tvprofiles.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.user.BaseProfile
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvprofiles.ui.viewholder.BaseProfileViewHolder
import io.norvaza.tvprofiles.ui.viewholder.NewProfileViewHolder
import io.norvaza.tvprofiles.ui.viewholder.ProfileViewHolder

class ProfileAdapter(private val isTrialAccount: Boolean) :
    AbsSimpleAdapter<BaseProfile, BaseProfileViewHolder>() {

    companion object {
        private const val PROFILE_VIEW_TYPE = 0
        private const val NEW_PROFILE_VIEW_TYPE = 1
    }

    /**
     * In this class it is read only in onBindViewHolder, so a new value acts only on rows bound
     * after the change. For example, setting 2 makes the third row request focus the next time it
     * is bound.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProfileViewHolder =
        if (viewType == PROFILE_VIEW_TYPE) ProfileViewHolder(
            LayoutInflater.from(parent.context),
            parent
        )
        else {
            NewProfileViewHolder(
                LayoutInflater.from(parent.context),
                parent,
                isTrialAccount
            )
        }

    override fun onBindViewHolder(holder: BaseProfileViewHolder, position: Int) {
        holder.update(dataList[position])
        holder.setOnClickListener { onClickListener(dataList[position]) }
        if (position == selectedPosition) holder.requestFocus()
    }

    override fun getItemViewType(position: Int): Int =
        if (dataList[position] is Profile) PROFILE_VIEW_TYPE else NEW_PROFILE_VIEW_TYPE

    override fun getItemCount(): Int = dataList.size

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }
}
