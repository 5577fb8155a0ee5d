/*
 * Shows the user's favorite movies in a paged vertical grid, with a details panel and background
 * banner that follow the focused card. The fragment-scoped view model supplies a paging flow that
 * subscribePaging collects into the adapter, and setSort changes the order on that view model and
 * then collects again. Focus changes update the details holder and background image, a click opens
 * the movie, and a long press toggles the favorite through an activity-scoped view model. Scroll
 * events switch the fade sizes depending on whether the last item is selected.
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
import io.norvaza.core.viewmodel.favorite.FavoriteMovieViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.data.entity.movie.Movie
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
import io.norvaza.tvstartupshow.ui.viewholder.details.main.MovieDetailsViewHolder
import io.norvaza.tvstartupshow.ui.restoreFocus

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MovieFavoriteGridFragment :
    AbsFavoriteFragment<Movie, CardViewablePagingDataAdapterWithPlaceholder<Movie>>(
        R.layout.fragment_movie_tv_show_favorite,
        true
    ) {

    private val binding by viewBinding(FragmentMovieTvShowFavoriteBinding::bind)

    private val adjustWidth = true

    /**
     * A new holder is built on every access, each time bound to the same mainDetails view.
     */
    override val detailsViewHolder get() = MovieDetailsViewHolder(binding.mainDetails.root)

    /**
     * Built lazily, so the paging loader and the empty-data listener are attached once, when the
     * adapter is first used.
     */
    override val itemAdapter: CardViewablePagingDataAdapterWithPlaceholder<Movie> by lazy {
        createAdapter().also {
            addPagingLoader(it)
            it.addPagingEmptyDataListener(::onDataLoaded)
        }
    }

    /**
     * Scoped to this fragment. The favorite-toggling model below is scoped to the activity, so any
     * other screen in the same activity that requests it gets the same instance.
     */
    override val viewModel: FavoriteMovieViewModel by viewModels({ this }, factoryProducer = { appViewModelFactory })

    override val favoriteViewModel: UpdateFavoriteMovieViewModel
        by activityViewModels { appViewModelFactory }

    override val gridSize: Int
        get() = viewModel.gridSize

    override fun initViewModels() {
        super.initViewModels()
        // The adapter is attached to the grid before the paging flow starts feeding it.
        initAdapter()
        subscribePaging()
    }

    override fun initViews() {
        super.initViews()

        spinner?.requestFocus()

        with(binding.verticalGridView) {
            setNumColumns(gridSize)
            val margin = resources.getDimensionPixelSize(R.dimen.default_margin_small)
            // Only the decoration at index 0 is removed, so a repeated initViews call does not
            // stack a second set of margins.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridItemDecoration(margin, gridSize))
            setCoolOffset(resources.getInteger(R.integer.cool_offset_150))

            setPaddingRelative(
                0,
                0,
                0,
                getDimension(R.dimen.default_margin_bigger)
            )
        }

        binding.felLayout.setFadeEdges(false, false, true, false)

        with(binding) {
            verticalGridView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    addFading()
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            backgroundImage.setImage(R.drawable.movies_banner)
        }
    }

    override fun createAdapter(): CardViewablePagingDataAdapterWithPlaceholder<Movie> =
        CardViewablePagingDataAdapterWithPlaceholder(
            onClick = ::onItemClick,
            onLongClick = ::onItemLongClick,
            onFocus = ::onFocusChanged,
            useDynamicSize = adjustWidth,
            trialAccessType = getTrialAccessType()
        )

    override fun initAdapter() {
        setAdapter(itemAdapter)
    }

    override fun setAdapter(adapter: CardViewablePagingDataAdapterWithPlaceholder<Movie>) {
        binding.verticalGridView.adapter = adapter
    }

    override fun setSort(order: SortOrders, sortType: SortType) {
        viewModel.setOrderNew(order)
        // The order is stored on this fragment as well as on the view model.
        this.order = order
        // Starts a fresh collection, so the grid reloads its data in the new order.
        subscribePaging()
    }

    override fun onFocusChanged(item: Movie, hasFocus: Boolean) {
        detailsViewHolder.update(item)
        ImageUtils.loadWithDrawable(
            requireContext(),
            item.bannerUrl,
            binding.backgroundImage.imageBackground,
            errorDrawable = R.drawable.default_image_banner_small
        )
    }

    override fun onItemClick(item: Movie, isContentUnavailable: Boolean) {
        NavigationUtils.gotoMovie(requireContext(), item, isContentUnavailable)
    }

    override fun onItemLongClick(item: Movie) {
        ifNetworkConnected {
            // On a trial account the dialog is shown and the method returns early, so the favorite
            // is not toggled and no snack bar appears.
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
                return@ifNetworkConnected
            }
            // The toggle and the snack bar both receive the reversed item, so the message reflects
            // the new favorite state.
            favoriteViewModel.newToggleFavorite(item.reverseFavorite())
            showFavoriteSnackBar(item.reverseFavorite())
        }
    }

    // Drops the bottom fade once the last item is selected
    private fun addFading() {
        with(binding.verticalGridView) {
            // With 12 items and position 11 selected, 12 minus 1 equals 11, so every fade size is
            // set to zero. If the adapter is null, the left side is null and never equals the
            // position, so the else branch runs.
            if (adapter?.itemCount?.minus(1) == selectedPosition) {
                binding.felLayout.setFadeSizes(0, 0, 0, 0)
            } else {
                binding.felLayout.setFadeSizes(
                    0,
                    0,
                    getDimension(R.dimen.top_fade_height),
                    0
                )
            }
        }
    }

    private fun subscribePaging() {
        assignJob(
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs while the view lifecycle is at least CREATED and restarts if it
                // returns to that state. collectLatest drops the handling of an older emission
                // when a newer one arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.loadFavoriteMovies().collectLatest {
                        itemAdapter.submitData(it)
                        // Focus moves back to the grid after each new paging emission.
                        binding.verticalGridView.requestFocus()
                    }
                }
            }
        )
    }

    /**
     * Refreshing only restores focus inside the grid and does not reload the data.
     */
    override fun refresh() = binding.verticalGridView.restoreFocus()
}
