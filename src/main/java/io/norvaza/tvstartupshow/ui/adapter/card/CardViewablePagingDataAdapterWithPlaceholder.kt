/*
 * Pages items that are both Identifiable and CardViewable into card holders that can show
 * placeholders, diffing them with FavorableAndPlayableVodDiffUtil unless another callback is
 * passed. Each bind passes the item, or null for a page slot not yet loaded, to the holder along
 * with a per-position trial availability flag. Click, long-click and focus listeners are wired to
 * the constructor callbacks only when the item exists. Click gets the availability flag as its
 * second argument, and focus gets the focus state. Holders receive profileAge when created and can
 * have their width adjusted on each bind.
 */
package io.norvaza.tvstartupshow.ui.adapter.card

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvstartupshow.ui.adapter.base.AdapterActions
import io.norvaza.tvstartupshow.ui.diffutil.FavorableAndPlayableVodDiffUtil
import io.norvaza.tvstartupshow.ui.viewholder.CardViewableViewHolderWithPlaceholder

class CardViewablePagingDataAdapterWithPlaceholder<T>(
    diffUtil: DiffUtil.ItemCallback<T> = FavorableAndPlayableVodDiffUtil(),
    override val onClick: (T, Boolean) -> Unit = { _, _ -> },
    override val onLongClick: (T) -> Unit = {},
    override val onFocus: (T, Boolean) -> Unit = { _, _ -> },
    private val useDynamicSize: Boolean = false,
    private val profileAge: Int? = null,
    private val trialAccessType: Int? = null
) : PagingDataAdapter<T, CardViewableViewHolderWithPlaceholder<T>>(diffUtil), AdapterActions<T> where T : Identifiable, T : CardViewable {
    override fun onBindViewHolder(holder: CardViewableViewHolderWithPlaceholder<T>, position: Int) {
        val item = getItem(position)
        // This depends only on the position and not on the item, so placeholder slots get a flag
        // as well.
        val trialUserContentUnavailable = TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position)

        // A null item is bound as a placeholder card
        holder.update(item)
        holder.updateContentAccess(trialUserContentUnavailable)
        item?.let { content ->
            holder.setOnClickListener { onClick(content, trialUserContentUnavailable) }
            holder.setOnLongClickListener { onLongClick(content) }
            holder.setOnFocusChangedListener { hasFocus -> onFocus(content, hasFocus) }
        }
        // This runs on every bind while enabled, so each holder bound to a position gets the
        // adjustment.
        if (useDynamicSize) holder.setAdjustWidth()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewableViewHolderWithPlaceholder<T> {
        val inflater = LayoutInflater.from(parent.context)
        return CardViewableViewHolderWithPlaceholder(inflater, parent, profileAge = profileAge)
    }
}
