/*
 * A RecyclerView row that shows one live-TV category as a titled horizontal grid of channels. The
 * grid is set up once in init. Each update builds a fresh LiveTvPagingAdapter with the caller's
 * callbacks, attaches it, and passes it on with the category's paging flow and the row position,
 * so the caller can feed it data. updateFocus reads the entered and current channel positions from
 * a LifecycleBuffer and shifts the grid's selection by the difference.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.isUnavailable
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvcoreui.ui.decorations.HorizontalListItemDecoration
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.LivetvSectionItemLayoutBinding
import io.norvaza.tvstartupshow.ui.adapter.live.LiveTvPagingAdapter
import io.norvaza.tvstartupshow.ui.disableJumpsOnBackScroll
import io.norvaza.tvstartupshow.ui.increasePrefetchItemCount
import kotlinx.coroutines.flow.Flow

class LiveTvPagingSectionViewHolder(
    val context: Context,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val isTrialAccount: Boolean
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.livetv_section_item_layout, parent, false)
) {

    /**
     * Bound lazily to itemView on first access, which happens in init.
     */
    private val binding by LazyViewBindingProperty<RecyclerView.ViewHolder, LivetvSectionItemLayoutBinding> { viewHolder ->
        LivetvSectionItemLayoutBinding.bind(viewHolder.itemView)
    }
    init {
        binding.horizontalGrid.run {
            increasePrefetchItemCount()
            disableJumpsOnBackScroll()
            setOffsetPercent(OFFSET_PERCENT)
            val spacingSmall = resources.getDimensionPixelSize(R.dimen.default_margin_small)
            addItemDecoration(HorizontalListItemDecoration(spacingSmall))
        }
    }

    /**
     * Replaced with a new instance on every update; only update reads it.
     */
    private lateinit var adapter: LiveTvPagingAdapter

    fun update(
        category: PagingCategory<LiveTv>,
        onCategoryItemClick: (Pair<List<LiveTv>, Int>, Int?) -> Unit,
        onLongClick: (LiveTv) -> Unit,
        onFocus: (LiveTv, Boolean) -> Unit,
        bufferCallback: () -> Unit,
        position: Int,
        onCategoryLoaded: (LiveTvPagingAdapter, Flow<PagingData<LiveTv>>, Int) -> Unit
    ) {
        val accessType = category.category.trialAccessType
        adapter = LiveTvPagingAdapter(
            onLongClick = onLongClick,
            onFocus = onFocus,
            onCategoryItemClick = onCategoryItemClick,
            bufferCallback = bufferCallback,
            trialAccessType = if (isTrialAccount) {
                accessType
            } else {
                null
            }
        )
        itemView.run {
            binding.titleText.text = category.category.title
            // The title turns yellow only for a trial account viewing a category that
            // isUnavailable reports as unavailable.
            val titleColor = if (isTrialAccount && category.category.isUnavailable()) {
                R.color.trial_account_yellow
            } else {
                R.color.white
            }
            binding.titleText.setTextColor(ContextCompat.getColor(context, titleColor))
            binding.horizontalGrid.adapter = adapter
            // This call supplies the adapter and the flow, and collecting the flow into the
            // adapter is left to the caller.
            onCategoryLoaded(adapter, category.dataFlow, position)
        }
    }

    // Moves the selection by the distance between the entered and the current channel
    fun updateFocus(buffer: LifecycleBuffer) {
        // A missing entered position counts as 0, and a missing current position falls back to the
        // entered one, which makes the shift zero.
        val enterPosition =
            buffer.get("ENTER_CHANNEL_POSITION") as? Int ?: 0
        val currentPosition =
            buffer.get("LIVE_TV_CHANNEL_POSITION") as? Int ?: enterPosition
        // Both branches move the selection by current minus entered; entered 5 and current 8 moves
        // it +3, while entered 8 and current 5 moves it -3.
        if (enterPosition >= currentPosition) {
            scrollToPosition(enterPosition - currentPosition, NEGATIVE_SIGN)
        } else {
            scrollToPosition(currentPosition - enterPosition, POSITIVE_SIGN)
        }
    }

    private fun scrollToPosition(scroll: Int, sign: Int) {
        // The shift is added to the selected position, for example 10 + 3 * -1 = 9.
        val position = binding.horizontalGrid.selectedPosition + scroll * sign
        binding.horizontalGrid.selectedPosition = position
    }

    companion object {
        private const val OFFSET_PERCENT = 0.5F

        private const val NEGATIVE_SIGN = -1
        private const val POSITIVE_SIGN = 1
    }
}
