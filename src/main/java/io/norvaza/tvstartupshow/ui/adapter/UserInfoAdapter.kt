package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.user.UserInfo
import io.norvaza.tvstartupshow.ui.viewholder.UserInfoViewHolder

/**
 * The rows of the about page: one "title: content" line for each user info.
 */
class UserInfoAdapter : AbsSimpleAdapter<UserInfo, UserInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder =
        UserInfoViewHolder(parent.context, LayoutInflater.from(parent.context), parent)
}
