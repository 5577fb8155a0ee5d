/*
 * Common parent for profile-list view holders; it fixes the bound item to BaseProfile, and each
 * subclass supplies its own layout.
 */
package io.norvaza.tvprofiles.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.user.BaseProfile

abstract class BaseProfileViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : AbsSimpleAdapter.ViewHolder<BaseProfile>(layoutId, inflater, parent)
