/*
 * Shows the user's favorite TV shows as a paged vertical grid, with a banner panel and background
 * image that follow whichever card has focus. initViewModels attaches the adapter to the grid and
 * starts collecting paged favorites, and initViews sets up columns, spacing and the bottom fade.
 * Focus changes redraw the banner and background, and a long press toggles the favorite through an
 * activity-scoped view model. A new sort order is stored on the view model and collection is
 * started again, while every scroll recomputes the bottom fade.
 */
package io.norvaza.tvstartupshow.ui.fragment.grid.favorite

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.favorite.FavoriteTvShowViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import io.norvaza.tvcoreui.ui.addPagingEmptyDataListener
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentMovieTvShowFavoriteBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.fragment.grid.base.AbsFavoriteFragment
import io.norvaza.tvstartupshow.ui.restoreFocus
import io.norvaza.tvstartupshow.ui.viewholder.details.main.TvShowBannerViewHolder

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class TvShowFavoriteGridFragment : AbsFavoriteFragment<TvShow, CardViewablePagingDataAdapterWithPlaceholder<TvShow>>(
    R.layout.fragment_movie_tv_show_favorite,
    true
) {

    private val binding by viewBinding(FragmentMovieTvShowFavoriteBinding::bind)

    /**
     * The getter wraps the same mainDetails root in a new holder on every access, so each focus
     * change builds a fresh holder over the same views.
     */
    override val detailsViewHolder: TvShowBannerViewHolder get() = TvShowBannerViewHolder(binding.mainDetails.getRoot())

    override val viewModel: FavoriteTvShowViewModel by viewModels<FavoriteTvShowViewModel> { appViewModelFactory }

    override val favoriteViewModel: UpdateFavoriteTvShowViewModel by activityViewModels<UpdateFavoriteTvShowViewModel> { appViewModelFactory }

    /**
     * Lazy, so the adapter is created once and the paging loader and empty-data listener are
     * attached to it only on that first access.
     */
    override val itemAdapter: CardViewablePagingDataAdapterWithPlaceholder<TvShow> by lazy {
        createAdapter().apply {
            this@TvShowFavoriteGridFragment.addPagingLoader(this)
            addPagingEmptyDataListener { onDataLoaded(it) }
        }
    }

    /**
     * Passed to the adapter as useDynamicSize.
     */
    private val adjustWidth = true

    override val gridSize: Int
        get() = viewModel.gridSize

    override fun initViewModels() {
        super.initViewModels()
        initAdapter()
        // Runs after initAdapter, so the grid already has itemAdapter when the first PagingData is
        // submitted.
        subscribePaging()
    }

    override fun initViews() {
        super.initViews()
        spinner?.requestFocus()
        binding.verticalGridView.apply {
            setNumColumns(gridSize)
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.default_margin_small)
            // Only the decoration at index 0 is removed, so running initViews again replaces the
            // spacing decoration instead of stacking a second one.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(GridItemDecoration(itemSpacing, gridSize))
            setCoolOffset(resources.getInteger(R.integer.cool_offset_150))
            setPaddingRelative(0, 0, 0, getDimension(R.dimen.default_margin_bigger))
            // Each scroll re-runs addFading, so the bottom fade tracks the current selection.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    addFading()
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
        // Only the third edge fades, which is the edge whose size addFading switches between zero
        // and top_fade_height.
        binding.felLayout.setFadeEdges(false, false, true, false)
        binding.backgroundImage.setImage(R.drawable.tv_shows_banner)
        binding.mainDetails.detailsTopLayout.durationText.visibility = View.GONE
    }

    override fun createAdapter(): CardViewablePagingDataAdapterWithPlaceholder<TvShow> = CardViewablePagingDataAdapterWithPlaceholder(
        onClick = ::onItemClick,
        onFocus = ::onFocusChanged,
        onLongClick = ::onItemLongClick,
        useDynamicSize = adjustWidth,
        trialAccessType = getTrialAccessType()
            )

    override fun initAdapter() {
        setAdapter(itemAdapter)
    }

    override fun setAdapter(adapter: CardViewablePagingDataAdapterWithPlaceholder<TvShow>) {
        binding.verticalGridView.adapter = adapter
    }

    override fun setSort(order: SortOrders, sortType: SortType) {
        viewModel.orderNew = order
        // The order is kept both on the view model and on the fragment before paging is subscribed
        // again.
        this.order = order
        subscribePaging()
    }

    override fun onFocusChanged(item: TvShow, hasFocus: Boolean) {
        detailsViewHolder.update(item)
        ImageUtils.loadWithDrawable(
            context = requireContext(),
            url = item.bannerUrl,
            view = binding.backgroundImage.imageBackground,
            errorDrawable = R.drawable.default_image_banner_small
        )
    }

    override fun onItemClick(item: TvShow, isContentUnavailable: Boolean) {
        NavigationUtils.gotoTvShow(requireContext(), item, isContentUnavailable)
    }

    override fun onItemLongClick(item: TvShow) {
        // The body runs only through ifNetworkConnected, and a trial account gets the
        // subscribers-only dialog while the favorite stays unchanged.
        ifNetworkConnected {
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
                return@ifNetworkConnected
            }
            // Both the toggle and the snackbar receive the reversed item, so the message describes
            // the new state rather than the current one.
            favoriteViewModel.newToggleFavorite(item.reverseFavorite())
            showFavoriteSnackBar(item.reverseFavorite())
        }
    }

    private fun subscribePaging() {
        assignJob(viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts whenever the view lifecycle reaches CREATED, and collectLatest
            // cancels an unfinished submitData when newer PagingData arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadFavoriteTvShows().collectLatest {
                    itemAdapter.submitData(it)
                    // Focus moves back to the grid after every submitted PagingData.
                    binding.verticalGridView.requestFocus()
                }
            }
        })
    }

    // Drops the bottom fade once the last item is selected
    private fun addFading() {
        val isLastRow: Boolean = binding.verticalGridView.run {
            // With no adapter the check yields false, so the bottom fade is kept.
            val itemCount = adapter?.itemCount ?: return@run false
            val lastPosition = itemCount - 1
            // With 10 items, lastPosition is 9, so the fade is dropped only while position 9 is
            // selected.
            selectedPosition == lastPosition
        }
        if (isLastRow) {
            binding.felLayout.setFadeSizes(0, 0, 0, 0)
        } else {
            binding.felLayout.setFadeSizes(0, 0, binding.verticalGridView.getDimension(R.dimen.top_fade_height), 0)
        }
    }

    override fun refresh() {
        // Refreshing only restores focus to the grid and does not reload data.
        binding.verticalGridView.restoreFocus()
    }
}
