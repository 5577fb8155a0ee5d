/*
 * Binds one horizontal home row to one of four content types: movies, TV shows, sport events or
 * live TV. Each update method builds a fresh paging adapter around the caller's click and focus
 * callbacks, then sets the row's height, offsets and padding. It installs the adapter and stores a
 * checkIf…WillBeEmpty lambda over it. Finally it hands the adapter and the data flow to
 * onDataLoaded, which feeds the data in. The recycler view's layout is shared across rebinds, so
 * the movie and TV show paths call resetListLayout to undo the fixed height and offsets that the
 * sport and live TV paths apply.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.setNewMarginBottom
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.tvcoreui.ui.decorations.HorizontalListItemDecoration
import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.HomeSectionItemLayoutBinding
import io.norvaza.tvstartupshow.ui.disableJumpsOnBackScroll
import io.norvaza.tvstartupshow.ui.increasePrefetchItemCount
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.adapter.live.LiveTvPagingAdapter
import io.norvaza.tvstartupshow.ui.adapter.sport.SportEventGridPagingDataAdapterWithPlaceholder

import kotlinx.coroutines.flow.Flow

class AllFavoriteViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.home_section_item_layout,
        parent,
        false
    )
) {
    private val binding by viewBinding(HomeSectionItemLayoutBinding::bind)

    /**
     * Runs once per holder, so the spacing decoration is not added again on each rebind.
     */
    init {
        binding.recyclerView.apply {
            increasePrefetchItemCount()
            disableJumpsOnBackScroll()
            val padding = resources.getDimension(R.dimen.padding_normal).toInt()
            addItemDecoration(HorizontalListItemDecoration(padding))
        }
    }

    /**
     * Until updateLiveTv replaces it, this returns an empty list.
     */
    var getLiveTvObject: () -> List<LiveTv> = { mutableListOf() }

    /**
     * All four default to true, so a type this holder was never bound to reports itself as empty.
     */
    var checkIfMovieWillBeEmpty: () -> Boolean = { true }
    var checkIfTvShowWillBeEmpty: () -> Boolean = { true }
    var checkIfSportEventWillBeEmpty: () -> Boolean = { true }
    var checkIfLiveTvWillBeEmpty: () -> Boolean = { true }

    fun updateMovie(
        title: String,
        data: Flow<PagingData<Movie>>,
        onClick: (Movie, Boolean) -> Unit,
        onLongClick: (Movie) -> Unit,
        onFocus: (Movie, Boolean) -> Unit,
        onDataLoaded: (CardViewablePagingDataAdapterWithPlaceholder<Movie>, Flow<PagingData<Movie>>) -> Unit,
        trialAccessType: Int?
    ) {
        itemView.visibility = View.VISIBLE
        resetListLayout()
        val adapter = CardViewablePagingDataAdapterWithPlaceholder(
            onClick = onClick,
            onLongClick = onLongClick,
            onFocus = onFocus,
            trialAccessType = trialAccessType
        )
        // Movie rows get no top padding, while the other three types use default_margin.
        itemView.setPaddingRelative(0, 0, 0, 0)
        // The lambda captures this adapter and reads its count when called, so the answer reflects
        // whatever onDataLoaded has loaded by then.
        checkIfMovieWillBeEmpty = { adapter.itemCount == 0 }
        binding.titleText.text = title
        binding.recyclerView.adapter = adapter
        onDataLoaded(adapter, data)
    }

    fun updateTvShow(
        title: String,
        data: Flow<PagingData<TvShow>>,
        onClick: (TvShow, Boolean) -> Unit,
        onLongClick: (TvShow) -> Unit,
        onFocus: (TvShow, Boolean) -> Unit,
        onDataLoaded: (CardViewablePagingDataAdapterWithPlaceholder<TvShow>, Flow<PagingData<TvShow>>) -> Unit,
        trialAccessType: Int?
    ) {
        itemView.visibility = View.VISIBLE
        resetListLayout()
        val adapter = CardViewablePagingDataAdapterWithPlaceholder(
            onClick = onClick,
            onLongClick = onLongClick,
            onFocus = onFocus,
            trialAccessType = trialAccessType
        )
        itemView.setPaddingRelative(
            0, itemView.getDimension(R.dimen.default_margin), 0, 0
        )
        checkIfTvShowWillBeEmpty = { adapter.itemCount == 0 }

        binding.titleText.text = title
        binding.recyclerView.adapter = adapter
        onDataLoaded(adapter, data)
    }

    fun updateSportEvent(
        title: String,
        data: Flow<PagingData<SportEvent>>,
        onItemClick: (SportEvent, Boolean) -> Unit,
        onItemLongClick: (SportEvent) -> Unit,
        onFocus: (SportEvent, Boolean) -> Unit,
        onDataLoaded: (SportEventGridPagingDataAdapterWithPlaceholder, Flow<PagingData<SportEvent>>) -> Unit,
        trialAccessType: Int?
    ) {
        val adapter = SportEventGridPagingDataAdapterWithPlaceholder(
            onClick = onItemClick,
            onLongClick = onItemLongClick,
            onFocus = onFocus,
            useDynamicSize = false,
            trialAccessType = trialAccessType
        )

        // These values replace the list's defaults; resetListLayout puts them back when the holder
        // is later bound to movies or TV shows.
        binding.recyclerView.apply {
            layoutParams = layoutParams.apply {
                // A fixed section height, where movie and TV show rows use WRAP_CONTENT.
                height = itemView.getDimension(R.dimen.recent_live_section_height)
            }
            setCoolOffset(resources.getInteger(R.integer.cool_offset_120))
            setOffsetPercent(OFFSET_PERCENT)
        }

        itemView.setPaddingRelative(
            0, itemView.getDimension(R.dimen.default_margin), 0, 0
        )

        checkIfSportEventWillBeEmpty = { adapter.itemCount == 0 }

        binding.titleText.text = title
        binding.recyclerView.adapter = adapter
        onDataLoaded(adapter, data)
    }

    fun updateLiveTv(
        title: String,
        data: Flow<PagingData<LiveTv>>,
        onItemClick: (LiveTv, Boolean) -> Unit,
        onLongClick: (LiveTv) -> Unit,
        onFocus: (LiveTv, Boolean) -> Unit,
        onDataLoaded: (LiveTvPagingAdapter, Flow<PagingData<LiveTv>>) -> Unit,
        trialAccessType: Int?
    ) {
        itemView.visibility = View.VISIBLE
        val adapter = LiveTvPagingAdapter(
            onClick = onItemClick,
            onLongClick = onLongClick,
            onFocus = onFocus,
            adjustWidth = false,
            trialAccessType = trialAccessType
        )

        binding.recyclerView.apply {
            layoutParams = layoutParams.apply {
                height = itemView.getDimension(R.dimen.recent_live_section_height)
            }
            setCoolOffset(resources.getInteger(R.integer.cool_offset_120))
            setOffsetPercent(OFFSET_PERCENT)
            // Only live TV rows add this bottom margin; resetListLayout sets it back to 0.
            setNewMarginBottom(getDimension(R.dimen.programguide_item_padding))
        }

        itemView.setPaddingRelative(
            0, itemView.getDimension(R.dimen.default_margin), 0, 0
        )

        checkIfLiveTvWillBeEmpty = { adapter.itemCount == 0 }

        binding.titleText.text = title
        binding.recyclerView.adapter = adapter
        // Copies the adapter's current snapshot into a new list and drops null entries. Any
        // exception from snapshot is rethrown by getOrThrow.
        getLiveTvObject = {
            mutableListOf<LiveTv>().also { list ->
                adapter.runCatching { snapshot() }.getOrThrow().map { it?.let { it1 -> list.add(it1) } }
            }
        }
        onDataLoaded(adapter, data)
    }

    // A holder last bound to a sport or live TV row gets the list's own height and offsets back.
    private fun resetListLayout() {
        binding.recyclerView.apply {
            // WRAP_CONTENT undoes the recent_live_section_height that the sport and live TV paths
            // set.
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            setCoolOffset(0)
            // Restores the grid view's own WINDOW_OFFSET_PERCENT in place of this class's
            // OFFSET_PERCENT.
            setOffsetPercent(CoolScrollHorizontalGridView.WINDOW_OFFSET_PERCENT)
            setNewMarginBottom(0)
        }
    }

    // Moves the selection by the distance between the entered and the last shown channel.
    fun updateFocus(buffer: LifecycleBuffer) {
        // A missing or non-Int ENTER_CHANNEL_POSITION counts as 0.
        val enterPosition = buffer.get("ENTER_CHANNEL_POSITION") as? Int ?: 0
        // A missing last position falls back to the entered one, so the step is 0 and the list
        // scrolls to its current selection.
        val lastPosition = buffer.get("LIVE_TV_CHANNEL_POSITION") as? Int ?: enterPosition

        // Example: enter 5 and last 2 give a step of 3 with sign -1, moving back 3; enter 2 and
        // last 5 give a step of 3 with sign +1, moving forward 3.
        if (enterPosition >= lastPosition) scrollToPosition(enterPosition - lastPosition, NEGATIVE_SIGN)
        else scrollToPosition(lastPosition - enterPosition, POSITIVE_SIGN)
    }

    private fun scrollToPosition(step: Int, sign: Int) {
        // The target is measured from the current selection, not taken as an absolute index. For
        // example, selection 10 with step 3 and sign -1 scrolls to 7.
        val scrollPosition = binding.recyclerView.selectedPosition + step * sign
        binding.recyclerView.scrollToPosition(scrollPosition)
    }

    companion object {
        /**
         * Offset fraction used by the sport and live TV rows.
         */
        private const val OFFSET_PERCENT = 0.5f
        /**
         * Multipliers for the step in scrollToPosition, giving its direction.
         */
        private const val NEGATIVE_SIGN = -1
        private const val POSITIVE_SIGN = 1
    }
}
