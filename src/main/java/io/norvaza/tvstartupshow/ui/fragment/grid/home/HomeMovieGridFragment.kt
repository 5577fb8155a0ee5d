/*
 * Shows one category's movies as a paged grid of cards inside a parent fragment that holds a
 * details panel and a background image. Paged data flows from the view model's loadMovies flow
 * into the adapter and is collected on the view lifecycle, so category must be set (through
 * create) before the view is built or the grid stays empty. Focus changes update the parent's
 * details panel and banner. A click opens the movie and a long press toggles its favorite, both
 * gated by the profile's age rating, and trial accounts cannot favorite.
 */
package io.norvaza.tvstartupshow.ui.fragment.grid.home

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isContentAllowed
import io.norvaza.core.viewmodel.home.HomeMovieViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.movie.Movie
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.GridFragmentLayoutBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.dialog.NotAllowedContentDialog
import io.norvaza.tvstartupshow.ui.fragment.grid.base.AbsGridFragment
import io.norvaza.tvstartupshow.ui.viewholder.details.main.MovieDetailsViewHolder
import io.norvaza.tvstartupshow.ui.restoreFocus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeMovieGridFragment : AbsGridFragment<Movie, CardViewablePagingDataAdapterWithPlaceholder<Movie>>() {
    private val binding by viewBinding(GridFragmentLayoutBinding::bind)
    override val viewModel by viewModels<HomeMovieViewModel> { appViewModelFactory }
    override val favoriteViewModel by activityViewModels<UpdateFavoriteMovieViewModel> { appViewModelFactory }
    /**
     * Built lazily on first access, so the paging loader is attached once even if initAdapter runs
     * again.
     */
    override val itemAdapter by lazy { createAdapter().also { addPagingLoader(it) } }
    override val detailsViewHolder by lazy {
        // Null when the parent fragment has no view or no main_details view; focus changes then
        // skip the details panel.
        parentFragment?.view?.findViewById<View>(R.id.main_details)?.let(::MovieDetailsViewHolder)
    }

    /**
     * Read from the view model so the column count and the item decoration below use the same
     * value.
     */
    override val gridSize get() = viewModel.gridSize

    override fun initViewModels() {
        super.initViewModels()
        // Without a category there is nothing to load, so the adapter is not set up at all.
        category?.let {
            initAdapter()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.verticalGridView.apply {
            // Bottom padding keeps the last row clear of the screen edge when scrolled to the end.
            setPaddingRelative(0, 0, 0, getDimension(R.dimen.default_margin_bigger))
            setCoolOffset(resources.getInteger(R.integer.cool_offset_150))
            addItemDecoration(GridItemDecoration(
                getDimension(R.dimen.default_margin_small),
                gridSize
            ))
        }
    }

    override fun createAdapter() = CardViewablePagingDataAdapterWithPlaceholder(
        onClick = this::onItemClick,
        onLongClick = this::onItemLongClick,
        onFocus = this::onFocusChanged,
        profileAge = (activity as? MainActivity)?.profileAge,
        // trial access type only matters for trial accounts
        trialAccessType = category?.takeIf { isTrialAccount() }?.trialAccessType
    )

    override fun initAdapter() {
        setAdapter(itemAdapter)

        category?.let {
            // repeatOnLifecycle stops collecting when the view falls below CREATED and starts
            // again when it returns, so each restart calls loadMovies again.
            assignJob(
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        collectItems(category = it)
                    }
                }
            )
        }
    }

    private suspend fun collectItems(category: Category) {
        // collectLatest drops a pending submit of older paging data as soon as a newer PagingData
        // is emitted.
        viewModel.loadMovies(category).collectLatest { itemAdapter.submitData(it) }
    }

    override fun setAdapter(adapter: CardViewablePagingDataAdapterWithPlaceholder<Movie>) {
        binding.verticalGridView.apply {
            setNumColumns(gridSize)
            this.adapter = adapter
        }
    }

    companion object {
        /**
         * Both values are assigned on the new instance before the view is created, and the grid
         * reads them during setup.
         */
        fun create(category: Category, isSearchCategory: Boolean = false) = HomeMovieGridFragment().apply {
            this.category = category
            this.isSearchCategory = isSearchCategory
        }
    }

    override fun onItemClick(item: Movie, isContentUnavailable: Boolean) {
        // Uses the host activity's profile age, which is null when the host is not MainActivity.
        if (item.ageRating.isContentAllowed(profileAge = (activity as? MainActivity)?.profileAge)) {
            NavigationUtils.gotoMovie(
                context = requireContext(),
                movie = item,
                isContentUnavailable = isContentUnavailable
            )
        } else NotAllowedContentDialog(requireContext()).show()
    }

    override fun onFocusChanged(item: Movie, hasFocus: Boolean) {
        // The category goes to the details panel only for search results; otherwise the panel gets
        // null.
        val category = category.takeIf { isSearchCategory }
        detailsViewHolder?.update(item, category)
        parentFragment?.view
            ?.findViewById<ImageView>(com.bwenterprises.blueboxtv.R.id.image_background)
            ?.let {
                ImageUtils.loadWithDrawable(
                    requireContext(),
                    item.bannerUrl,
                    it,
                    errorDrawable = R.drawable.default_image_banner_small
                )
            }
    }

    /**
     * The body runs only when ifNetworkConnected lets it, and its parameter is used as the dialog
     * context.
     */
    override fun onItemLongClick(item: Movie) = ifNetworkConnected {
        if (isTrialAccount()) {
            showForSubscribersOnlyDialog(it)
            // Trial accounts see the subscribers-only dialog and the favorite state is left
            // unchanged.
            return@ifNetworkConnected
        }
        if (item.ageRating.isContentAllowed(profileAge = (activity as? MainActivity)?.profileAge)) {
            // The same reversed item goes to both calls, so the snackbar shows the state being
            // saved rather than the old one.
            favoriteViewModel.newToggleFavorite(item.reverseFavorite())
            showFavoriteSnackBar(item.reverseFavorite())
        } else NotAllowedContentDialog(it).show()
    }

    /**
     * Refreshing only restores focus in the grid and does not reload the data.
     */
    override fun refresh() = binding.verticalGridView.restoreFocus()
}
