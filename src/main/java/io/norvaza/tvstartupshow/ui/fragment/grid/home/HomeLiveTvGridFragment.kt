/*
 * Shows a paged grid of live TV channels for one category, fills a details panel when an item
 * gains focus and starts playback when an item is clicked. The view model supplies a paging flow
 * for each category and sort type. subscribePaging collects that flow into the lazily built
 * adapter, and setSort subscribes again with a new sort. A click stores the chosen index in buffer
 * before playing. refresh later reads that index back together with the last played position and
 * moves the grid selection by the difference.
 */
package io.norvaza.tvstartupshow.ui.fragment.grid.home

import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.utils.marginParams
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.home.HomeLiveTvViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.enumes.SortType
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.GridFragmentLayoutBinding
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.live.LiveTvPagingAdapter
import io.norvaza.tvstartupshow.ui.fragment.grid.base.AbsGridFragment
import io.norvaza.tvstartupshow.ui.viewholder.details.LiveTvDetailsViewHolder

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeLiveTvGridFragment : AbsGridFragment<LiveTv, LiveTvPagingAdapter>() {
    override val favoriteViewModel by activityViewModels<UpdateFavoriteLiveTvViewModel> { appViewModelFactory }

    override val itemAdapter by lazy {
        createAdapter().also {
            addPagingLoader(it)
        }
    }
    override val viewModel by viewModels<HomeLiveTvViewModel> { appViewModelFactory }
    private val binding by viewBinding(GridFragmentLayoutBinding::bind)

    /**
     * Looks for the details panel in the parent fragment's view. The result is cached on first
     * access, including null when there is no parent view or no such id, and a null panel means
     * focus changes update nothing.
     */
    override val detailsViewHolder by lazy {
        parentFragment?.view?.findViewById<View>(R.id.main_details)?.let {
            LiveTvDetailsViewHolder(it)
        }
    }

    override val gridSize: Int get() = (viewModel as HomeLiveTvViewModel).gridSize

    override fun initViewModels() {
        super.initViewModels()

        // The adapter and paging start only when a category was set, for example through create;
        // without one the grid gets no adapter.
        if (category != null) {
            initAdapter()
        }
    }

    override fun initViews() {
        super.initViews()

        // Search categories leave focus where it is, while other categories put the sort spinner
        // in focus first.
        if (!isSearchCategory) spinner?.requestFocus()

        binding.verticalGridView.run {
            setCoolOffset(resources.getInteger(R.integer.cool_offset_120))
            addItemDecoration(
                GridItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.default_margin_small),
                    gridSize
                )
            )

            setPaddingRelative(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.default_margin)
            )
        }

        // Only the top margin of felLayout is changed, using the grid's resources to look up the
        // dimension.
        binding.felLayout.marginParams.topMargin = binding.verticalGridView.resources.getDimensionPixelSize(
            R.dimen.default_margin_smaller
        )
    }

    override fun createAdapter() = LiveTvPagingAdapter(
        onClick = ::onItemClick,
        onLongClick = ::onItemLongClick,
        onFocus = ::onFocusChanged,
        trialAccessType = category?.trialAccessType?.takeIf { isTrialAccount() }
    )

    override fun initAdapter() {
        setAdapter(itemAdapter)
        // The first subscription uses the sort type currently held by the view model.
        subscribePaging((viewModel as HomeLiveTvViewModel).sortType)
    }

    override fun setAdapter(adapter: LiveTvPagingAdapter) {
        binding.verticalGridView.run {
            setNumColumns(gridSize)
            setAdapter(adapter)
        }
    }

    override fun refresh() {
        updateFocus()
    }

    override fun onItemLongClick(item: LiveTv) {
        ifNetworkConnected {
            // The network check wraps everything here. Trial accounts get the content-unavailable
            // dialog and cannot change favorites.
            if(isTrialAccount()) {
                showContentUnavailableDialog(context)
                return@ifNetworkConnected
            }

            // Both the toggle and the snackbar receive the item with its favorite flag reversed,
            // so the snackbar shows the new state.
            favoriteViewModel.newToggleFavorite(item.reverseFavorite())
            showFavoriteSnackBar(item.reverseFavorite())
        }
    }

    override fun onFocusChanged(item: LiveTv, hasFocus: Boolean) {
        if(hasFocus) {
            detailsViewHolder?.apply {
                // The category is passed to the panel only for search categories and is null
                // otherwise.
                update(item, category.takeIf { isSearchCategory })
            }
        }
    }

    override fun onItemClick(
        item: LiveTv,
        isContentUnavailable: Boolean
    ) {
        // Playback gets the whole loaded snapshot plus this item's index in it; an item missing
        // from the snapshot gives -1.
        val items = itemAdapter.snapshot().items
        val index = items.indexOf(item)

        buffer.save("ENTER_CHANNEL_POSITION", index)
        PlayerUtils.play(
            context = requireContext(),
            playObject = LiveTvPlayObject(items, index),
            trialAccessType = category?.trialAccessType?.takeIf { isTrialAccount() },
            isContentUnavailable = isContentUnavailable
        )
    }

    // Moves the selection by the distance between the entered channel and the last played one
    private fun updateFocus() {
        // Example: entered 10 and last played 13 takes the else branch, so step is 3 and the
        // selection moves forward by 3. With no played position stored, both values are equal and
        // the selection stays put.
        val positionChannelId = buffer.get("ENTER_CHANNEL_POSITION") as? Int ?: ZERO
        val liveChannelId = buffer.get("LIVE_TV_CHANNEL_POSITION") as? Int ?: positionChannelId
        if (positionChannelId >= liveChannelId) {
            scrollToPosition(positionChannelId - liveChannelId, NEGATIVE_SIGN)
        } else {
            scrollToPosition(liveChannelId - positionChannelId, POSITIVE_SIGN)
        }
    }

    private fun scrollToPosition(step: Int, sign: Int) {
        // Moves relative to the current selection, not to an absolute position.
        binding.verticalGridView.selectedPosition = binding.verticalGridView.selectedPosition + step * sign
    }

    private fun subscribePaging(sortType: SortType) {
        // Without a category nothing is collected. With one, collection restarts each time the
        // view lifecycle reaches CREATED.
        category?.let {
            assignJob(
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        subscribePagingCollector(it, sortType = sortType)
                    }
                }
            )
        }
    }

    private suspend fun subscribePagingCollector(category: Category, sortType: SortType) {
        // collectLatest cancels an unfinished submitData as soon as newer paging data arrives.
        viewModel.loadLiveTvs(category, sortType).collectLatest { itemAdapter.submitData(it) }
    }

    fun setSort(sortType: SortType) {
        subscribePaging(sortType)
    }

    companion object {
        fun create(
            category: Category,
            isSearchCategory: Boolean = false
        ): HomeLiveTvGridFragment {
            // Arguments are set as properties on the new instance instead of being put in a
            // bundle.
            return HomeLiveTvGridFragment().also {
                it.category = category
                it.isSearchCategory = isSearchCategory
            }
        }

        private const val ZERO = 0
        private const val NEGATIVE_SIGN = -1
        private const val POSITIVE_SIGN = 1
    }
}
