/*
 * Shows paged LiveTv items, marking each row available or not through TrialUserHelper, based on
 * trialAccessType and the row position. Each bind gives the holder its item, which is null for an
 * unloaded placeholder, and its access flag. Listeners are attached only to loaded items. A click
 * sends the item and its unavailable flag to onClick, runs bufferCallback, and then gives
 * onCategoryItemClick the loaded items, the item's index and trialAccessType.
 */
package io.norvaza.tvstartupshow.ui.adapter.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvstartupshow.ui.adapter.base.AdapterActions
import io.norvaza.tvstartupshow.ui.diffutil.LiveTvDiffUtil
import io.norvaza.tvstartupshow.ui.viewholder.LiveTvItemViewHolderWithPlaceholder

class LiveTvPagingAdapter(
    diffUtil: DiffUtil.ItemCallback<LiveTv> = LiveTvDiffUtil(),
    private val adjustWidth: Boolean = false,
    override val onClick: (LiveTv, Boolean) -> Unit = { _, _ -> },
    override val onLongClick: (LiveTv) -> Unit = {},
    override val onFocus: (LiveTv, Boolean) -> Unit = { _, _ -> },
    val onCategoryItemClick: (Pair<List<LiveTv>, Int>, Int?) -> Unit = {_, _ ->},
    val bufferCallback: () -> Unit  = {},
    private val trialAccessType: Int? = null
) : PagingDataAdapter<LiveTv, LiveTvItemViewHolderWithPlaceholder>(diffUtil),
    AdapterActions<LiveTv> {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveTvItemViewHolderWithPlaceholder {
        return LiveTvItemViewHolderWithPlaceholder(
            parent.context,
            LayoutInflater.from(parent.context),
            parent
        )
    }

    override fun onBindViewHolder(holder: LiveTvItemViewHolderWithPlaceholder, position: Int) {
        val item = getItem(position)
        // The flag depends only on position and trialAccessType, so a null trialAccessType still
        // goes through the helper.
        val contentUnavailableForPosition = TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position)
        holder.update(item)
        holder.updateContentAccess(contentUnavailableForPosition)
        if (item != null) {
            holder.setOnClickListener {
                onClick.invoke(item, contentUnavailableForPosition)
                bufferCallback.invoke()
                // snapshot().items holds only the loaded items, and indexOf gives -1 if no equal
                // item is found there.
                onCategoryItemClick.invoke(Pair(snapshot().items, snapshot().items.indexOf(item)), trialAccessType)
            }
            holder.setOnFocusChangedListener { focused ->
                onFocus.invoke(item, focused)
            }
            holder.setOnLongClickListener {
                onLongClick.invoke(item)
                // The row is refreshed from the same item once the long-click callback has run.
                holder.update(item)
            }
        }

        // Width adjustment is applied on every bind when the adapter was built with adjustWidth
        // true.
        if (adjustWidth) holder.setAdjustWidth()
    }
}
