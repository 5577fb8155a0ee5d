/*
 * Shows the user's favorite sport events as a paged TV grid and refreshes a details panel for
 * whichever item gains focus. Paging data comes from FavoriteSportEventViewModel into a lazily
 * built adapter; initViewModels attaches that adapter before collection starts, and setSort starts
 * a fresh collection with the new order. A long press toggles favorite state through a view model
 * scoped to the activity, a click hands the item to PlayerUtils, and a scroll listener turns the
 * edge fade on or off depending on whether the last item is selected.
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
import io.norvaza.core.viewmodel.favorite.FavoriteSportEventViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteSportEventViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import io.norvaza.tvcoreui.ui.addPagingEmptyDataListener
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSportEventFavoriteBinding
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.sport.SportEventGridPagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.fragment.grid.base.AbsFavoriteFragment
import io.norvaza.tvstartupshow.ui.viewholder.details.SportEventDetailsViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SportEventFavoriteGridFragment :
    AbsFavoriteFragment<SportEvent, SportEventGridPagingDataAdapterWithPlaceholder>(
        R.layout.fragment_sport_event_favorite, true
    ) {
    override val viewModel: FavoriteSportEventViewModel by viewModels { appViewModelFactory }
    /**
     * activityViewModels yields one instance per activity, so every fragment in the same activity
     * sees the same favorite updates.
     */
    override val favoriteViewModel: UpdateFavoriteSportEventViewModel by activityViewModels { appViewModelFactory }
    /**
     * Being lazy, the paging loader and empty-data listener are attached once, on first access,
     * however often itemAdapter is read.
     */
    override val itemAdapter: SportEventGridPagingDataAdapterWithPlaceholder by lazy {
        val adapter = createAdapter()
        addPagingLoader(adapter)
        adapter.addPagingEmptyDataListener(::onDataLoaded)
        adapter
    }

    /**
     * Set by every focus callback and cleared in onStop.
     */
    private var wasFocusEvent = false

    override val gridSize: Int
        get() = viewModel.gridSize
    /**
     * The getter builds a new SportEventDetailsViewHolder on each access, always wrapping the same
     * mainDetails view.
     */
    override val detailsViewHolder: SportEventDetailsViewHolder get() = SportEventDetailsViewHolder(
        binding.mainDetails.root
    )

    private val binding: FragmentSportEventFavoriteBinding by viewBinding(FragmentSportEventFavoriteBinding::bind)

    /**
     * The adapter must be on the RecyclerView before subscribePaging submits data to it.
     */
    override fun initViewModels() {
        super.initViewModels()
        initAdapter()
        subscribePaging()
    }


    override fun initViews() {
        super.initViews()
        spinner?.requestFocus()
        with(binding.recyclerView) {
            setNumColumns(gridSize)
            val padding = resources.getDimension(R.dimen.padding_normal).toInt()
            // Existing decorations are removed first so repeated initViews calls don't stack
            // GridItemDecoration padding.
            while (itemDecorationCount > 0)
                removeItemDecorationAt(0)
            addItemDecoration(GridItemDecoration(padding, gridSize))
            setCoolOffset(resources.getInteger(R.integer.cool_offset_120))
            setPaddingRelative(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_margin))
        }
        with(binding.felLayout) {
            setFadeEdges(false, false, true, false)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                addFading()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Does nothing; new data arrives through the paging flow collected in subscribePaging.
     */
    override fun refresh() {}

    override fun onStop() {
        super.onStop()
        wasFocusEvent = false
    }

    private val adjustWidth: Boolean
        get() = true

    override fun onItemClick(item: SportEvent, isContentUnavailable: Boolean) {
        // If the fragment has no context, it returns without playing.
        PlayerUtils.play(context ?: return, item, isContentUnavailable)
    }

    override fun createAdapter(): SportEventGridPagingDataAdapterWithPlaceholder =
        SportEventGridPagingDataAdapterWithPlaceholder(
            onClick = ::onItemClick,
            onLongClick = ::onItemLongClick,
            onFocus = ::onFocusChanged,
            useDynamicSize = adjustWidth,
            trialAccessType = getTrialAccessType()
        )

    override fun initAdapter() {
        setAdapter(itemAdapter)
    }

    override fun setAdapter(adapter: SportEventGridPagingDataAdapterWithPlaceholder) {
        binding.recyclerView.adapter = adapter
    }

    /**
     * The details panel changes only on gaining focus, so losing focus leaves the last focused
     * item shown.
     */
    override fun onFocusChanged(item: SportEvent, hasFocus: Boolean) {
        wasFocusEvent = true
        if (hasFocus) {
            detailsViewHolder.update(item)
        }
    }

    override fun onItemLongClick(item: SportEvent) {
        // Runs only with a network connection; both the toggle request and the snackbar get the
        // item with its favorite state reversed.
        ifNetworkConnected {
            favoriteViewModel.newToggleFavorite(item.reverseFavorite())
            showFavoriteSnackBar(item.reverseFavorite())
        }
    }

    /**
     * Saves the order in the view model and the fragment, then starts a new paging collection.
     */
    override fun setSort(order: SortOrders, sortType: SortType) {
        viewModel.setOrderNew(order)
        this.order = order
        subscribePaging()
    }

    private fun subscribePaging() {
        // The collection lives while the view lifecycle is at least CREATED, and collectLatest
        // drops work on older PagingData when newer data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadFavoriteSportEvents().collectLatest {
                    itemAdapter.submitData(it)
                    // Focus moves back to the grid after each submitted page set.
                    binding.recyclerView.requestFocus()
                }
            }
        }.assignJob()
    }

    /**
     * With 10 items and selectedPosition 9, all fade sizes go to 0; at any other position, or with
     * no adapter, the third size is set to top_fade_height.
     */
    private fun addFading() {
        val shouldRemove = with(binding.recyclerView) {
            adapter?.itemCount?.let {
                selectedPosition == it - 1
            } ?: false
        }
        if (shouldRemove) {
            binding.felLayout.setFadeSizes(0, 0, 0, 0)
        } else {
            binding.felLayout.setFadeSizes(
                0, 0, binding.recyclerView.getDimension(R.dimen.top_fade_height), 0
            )
        }
    }
}
