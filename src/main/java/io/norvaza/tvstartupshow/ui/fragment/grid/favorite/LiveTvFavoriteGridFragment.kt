/*
 * Shows the favorite live TV channels as a paged seven-column grid, with a details panel that
 * follows whichever item has focus. initViewModels attaches the adapter and starts collecting
 * paged data, and setSort restarts that collection with a new order. A click stores the clicked
 * index in buffer and plays the whole loaded snapshot from that index. refresh later compares that
 * stored index with a second buffer entry and moves the grid selection by the difference.
 * Long-press toggles the favorite flag, and scroll events switch the grid's edge fade on or off.
 */
package io.norvaza.tvstartupshow.ui.fragment.grid.favorite

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.favorite.FavoriteLiveTvViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import io.norvaza.tvcoreui.ui.addPagingEmptyDataListener
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentLivetvFavoriteBinding
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.live.LiveTvPagingAdapter
import io.norvaza.tvstartupshow.ui.fragment.grid.base.AbsFavoriteFragment
import io.norvaza.tvstartupshow.ui.viewholder.details.LiveTvDetailsViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveTvFavoriteGridFragment : AbsFavoriteFragment<LiveTv, LiveTvPagingAdapter>(R.layout.fragment_livetv_favorite, true) {

    companion object {
        private const val POSITIVE_SIGN = 1
        private const val NEGATIVE_SIGN = -1
    }

    val binding by viewBinding(FragmentLivetvFavoriteBinding::bind)

    /**
     * Set by every focus callback and cleared in onStop; none of the code here reads it.
     */
    private var wasFocusEvent = false

    override val gridSize: Int = 7
    private val adjustWidth = true

    /**
     * A getter rather than a stored value, so each access, such as every focus change, wraps the
     * same root view in a new holder.
     */
    override val detailsViewHolder: LiveTvDetailsViewHolder get() = LiveTvDetailsViewHolder(binding.mainDetails.root)

    /**
     * The adapter is built once, on first access, and the paging loader and empty-data listener
     * are attached at that point.
     */
    override val itemAdapter: LiveTvPagingAdapter by lazy {
        createAdapter().apply {
            this@LiveTvFavoriteGridFragment.addPagingLoader(this)
            addPagingEmptyDataListener(this@LiveTvFavoriteGridFragment::onDataLoaded)
        }
    }

    /**
     * The list view model is scoped to this fragment, but the favorite updater is shared by
     * anything in the activity that asks for the same type.
     */
    override val viewModel: FavoriteLiveTvViewModel by viewModels { appViewModelFactory }
    override val favoriteViewModel: UpdateFavoriteLiveTvViewModel by activityViewModels {
        appViewModelFactory
    }

    /**
     * The adapter is attached to the grid before collection starts, so the first page of data goes
     * straight into the grid.
     */
    override fun initViewModels() {
        super.initViewModels()
        initAdapter()
        subscribePaging(order, sortType)
    }

    override fun refresh() {
        updateFocus()
    }

    override fun onStop() {
        super.onStop()
        wasFocusEvent = false
    }

    override fun initViews() {
        super.initViews()
        spinner?.requestFocus()
        binding.verticalGridView.run {
            setNumColumns(gridSize)
            val spacing = resources.getDimension(R.dimen.default_margin_small).toInt()
            // Clears existing decorations first; if initViews runs again on the same grid, the
            // spacing would otherwise be added twice.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridItemDecoration(spacing, gridSize))
            setCoolOffset(resources.getInteger(R.integer.cool_offset_120))
            setPaddingRelative(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_margin))
            binding.felLayout.setFadeEdges(false, false, true, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    addFading()
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    override fun createAdapter() = LiveTvPagingAdapter(
        adjustWidth = adjustWidth,
        onClick = this::onItemClick,
        onFocus = this::onFocusChanged,
        onLongClick = this::onItemLongClick,
        trialAccessType = getTrialAccessType(),
    )

    override fun initAdapter() {
        itemAdapter.run { setAdapter(this) }
    }

    override fun setAdapter(adapter: LiveTvPagingAdapter) {
        binding.verticalGridView.adapter = adapter
    }

    /**
     * indexOf returns the first equal item, or -1 when the item is not in the loaded snapshot;
     * that value is both saved and passed to the player as is.
     */
    override fun onItemClick(item: LiveTv, isContentUnavailable: Boolean) {
        val items = itemAdapter.snapshot().items
        val position = items.indexOf(item)
        buffer.save("ENTER_CHANNEL_POSITION", position)
        PlayerUtils.play(
            requireContext(),
            LiveTvPlayObject(items, position),
            category?.trialAccessType?.takeIf { isTrialAccount() },
            isContentUnavailable,
        )
    }

    /**
     * reverseFavorite is called twice, once for the toggle and once for the snackbar; trial
     * accounts get the subscribers-only dialog instead of a toggle.
     */
    override fun onItemLongClick(item: LiveTv) {
        ifNetworkConnected {
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
            } else {
                favoriteViewModel.newToggleFavorite(item.reverseFavorite())
                showFavoriteSnackBar(item.reverseFavorite())
            }
        }
    }

    override fun onFocusChanged(item: LiveTv, hasFocus: Boolean) {
        wasFocusEvent = true
        if (hasFocus) {
            detailsViewHolder.update(item)
        }
    }

    /**
     * The order and sort type are stored on the view model and in the fields before the new
     * subscription, so later reads agree with the data being shown.
     */
    override fun setSort(order: SortOrders, sortType: SortType) {
        viewModel.setOrderNew(order, sortType)
        this.order = order
        this.sortType = sortType
        subscribePaging(order, sortType)
    }

    /**
     * collectLatest drops the handling of an older PagingData when a newer one arrives, and focus
     * goes back to the grid after every submission.
     */
    private fun subscribePaging(order: SortOrders, sortType: SortType) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadFavoriteLiveTvs(order = order, sortType = sortType).collectLatest {
                    itemAdapter.submitData(pagingData = it)
                    binding.verticalGridView.requestFocus()
                }
            }
        }.assignJob()
    }

    /**
     * The fade is removed only when the selected item is the last one. For example, with 30 items
     * and selectedPosition 29, all sizes are 0. A null adapter never matches, so the fade stays
     * on.
     */
    private fun addFading() {
        binding.felLayout.run {
            if (binding.verticalGridView.run { selectedPosition == adapter?.itemCount?.minus(other = 1) }) {
                setFadeSizes(0, 0, 0, 0)
            } else {
                setFadeSizes(
                    0,
                    0,
                    binding.verticalGridView.getDimension(R.dimen.top_fade_height),
                    0,
                )
            }
        }
    }

    /**
     * This moves the selection relatively. For example, enter 10 and live 14 gives step 4 with
     * sign +1, so the selection moves forward by 4. With no live entry, position equals enter and
     * the step is 0.
     */
    private fun updateFocus() {
        val enterPosition = (buffer.get("ENTER_CHANNEL_POSITION") as? Int) ?: 0
        val position = (buffer.get("LIVE_TV_CHANNEL_POSITION") as? Int) ?: enterPosition
        if (enterPosition >= position) {
            scrollToPosition(step = enterPosition - position, sign = NEGATIVE_SIGN)
        } else {
            scrollToPosition(step = position - enterPosition, sign = POSITIVE_SIGN)
        }
    }

    /**
     * Adds step times sign to the current selection without clamping it to the item range.
     */
    private fun scrollToPosition(step: Int, sign: Int) {
        binding.verticalGridView.run {
            selectedPosition += step * sign
        }
    }
}
