/*
 * Shows paged sport events as grid cells, where an item can be null while its page is still
 * loading. Each bind updates the holder with the item and marks its access from the trial type and
 * the position. Listeners are attached only when the item is loaded. The click callback also
 * receives the unavailability flag, so the caller decides what a locked cell does.
 */
package io.norvaza.tvstartupshow.ui.adapter.sport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.entity.SportEvent
import io.norvaza.tvstartupshow.ui.adapter.base.AdapterActions
import io.norvaza.tvstartupshow.ui.diffutil.sport.SportEventGridDiffUtil
import io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventGridItemViewHolderWithPlaceholder

class SportEventGridPagingDataAdapterWithPlaceholder(
    diffUtil: DiffUtil.ItemCallback<SportEvent> = SportEventGridDiffUtil(),
    override val onClick: (SportEvent, Boolean) -> Unit = { _, _ -> },
    override val onLongClick: (SportEvent) -> Unit = {},
    override val onFocus: (SportEvent, Boolean) -> Unit = { _, _ -> },
    private val useDynamicSize: Boolean,
    private val trialAccessType: Int? = null,
) : PagingDataAdapter<SportEvent, SportEventGridItemViewHolderWithPlaceholder>(diffUtil), AdapterActions<SportEvent> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportEventGridItemViewHolderWithPlaceholder {
        val sportEventGridItemViewHolderWithPlaceholder =
            SportEventGridItemViewHolderWithPlaceholder(parent.context, LayoutInflater.from(parent.context), parent)
        // The width adjustment is applied once when the holder is created, and holders keep it
        // when they are reused.
        if (useDynamicSize) sportEventGridItemViewHolderWithPlaceholder.setAdjustWidth()
        return sportEventGridItemViewHolderWithPlaceholder
    }

    override fun onBindViewHolder(holder: SportEventGridItemViewHolderWithPlaceholder, position: Int) {
        val item = getItem(position)
        // Availability depends only on the trial type and the adapter position, not on the event
        // itself.
        val contentUnavailableForPosition = TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position)

        holder.update(item)
        holder.updateContentAccess(contentUnavailableForPosition)

        item?.let {
            // The captured flag is the one computed at bind time, and it is passed to onClick
            // together with the event.
            holder.setOnClickListener { onClick(it, contentUnavailableForPosition) }
            holder.setOnLongClickListener { onLongClick(it) }
            holder.setOnFocusChangedListener { hasFocus -> onFocus(it, hasFocus) }
        }
    }
}
