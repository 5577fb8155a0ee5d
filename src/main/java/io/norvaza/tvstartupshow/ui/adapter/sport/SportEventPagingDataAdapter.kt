/*
 * Adapts paged SportEventUiModel items for a RecyclerView and picks a header or content view
 * holder for each item type. getItemViewType maps each item to a view type, onCreateViewHolder
 * turns that type into a holder, and onBindViewHolder fills only content items, attaching the
 * trial access flag and the three callbacks.
 */
package io.norvaza.tvstartupshow.ui.adapter.sport

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import io.norvaza.core.utils.SportEventUiModel
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.entity.SportEvent
import io.norvaza.tvstartupshow.ui.diffutil.sport.SportEventUiModelDiffUtil
import io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventHeaderViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventViewHolder

/**
 * diffUtil decides item and content equality for paging updates. trialAccessType is passed
 * unchanged to TrialUserHelper for each bound position.
 */
class SportEventPagingDataAdapter(
    diffUtil: DiffUtil.ItemCallback<SportEventUiModel> = SportEventUiModelDiffUtil(),
    private val trialAccessType: Int?
) :
    PagingDataAdapter<SportEventUiModel, SportEventViewHolder>(diffUtil) {

    companion object {
        private const val HEADER_VT = 0
        private const val CONTENT_VT = 1
        private const val UNKNOWN = -1
    }

    /**
     * The callbacks default to no-ops. Bound lambdas read these properties when they fire, so
     * reassigning one later also reaches holders already on screen.
     */
    var onClick: (SportEvent, Boolean) -> Unit = { _, _ -> }
    var onLongClick: (SportEvent) -> Unit = { }
    var onFocusCallback: (SportEvent, Boolean) -> Unit = { _, _ -> }

    /**
     * A null item, such as a paging placeholder not yet loaded, maps to UNKNOWN (-1), and
     * onCreateViewHolder serves that type with a plain SportEventViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is SportEventUiModel.ContentHeader -> HEADER_VT
            is SportEventUiModel.Content -> CONTENT_VT
            else -> UNKNOWN
        }

    override fun onBindViewHolder(holder: SportEventViewHolder, position: Int) {
        // Nothing is bound for a null item. A header item is an event too, bound with its day.
        val data = getItem(position) ?: return
        // Only Content is handled here, so a ContentHeader holder is created but never receives an
        // update call.
        when (data) {
            is SportEventUiModel.Content -> {
                // The helper's result for this position goes unchanged to the holder's access
                // display and to onClick as its Boolean.
                val isAvailable = TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position)
                holder.update(data)
                holder.updateContentAccess(isAvailable)
                holder.setOnClickListener { onClick(data.data, isAvailable) }
                holder.setOnLongClickListener { onLongClick(data.data) }
                holder.onFocus = { onFocusCallback(data.data, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportEventViewHolder =
        when (viewType) {
            HEADER_VT -> SportEventHeaderViewHolder(LayoutInflater.from(parent.context), parent)
            CONTENT_VT -> SportEventViewHolder(LayoutInflater.from(parent.context), parent)
            else -> SportEventViewHolder(LayoutInflater.from(parent.context), parent)
        }

}
