/*
 * Shows a paged grid of TV show cards for one category inside a parent screen that holds a details
 * banner and a background image. The create factory sets the category and search flag on a new
 * instance, initViewModels then builds the adapter only when a category is set, and initAdapter
 * feeds the view model's paging stream into that adapter while the view is alive. Focusing a card
 * updates the parent's banner and background image, and clicking opens the show or shows an age
 * dialog. Long-pressing toggles the favorite state after trial-account and age-rating checks.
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
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.home.HomeTvShowViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.interfaces.Favorable
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.GridFragmentLayoutBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.dialog.NotAllowedContentDialog
import io.norvaza.tvstartupshow.ui.fragment.grid.base.AbsGridFragment
import io.norvaza.tvstartupshow.ui.viewholder.details.main.TvShowBannerViewHolder
import io.norvaza.tvstartupshow.ui.restoreFocus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.bwenterprises.blueboxtv.R as BlueBoxR

class HomeTvShowGridFragment :
    AbsGridFragment<TvShow, CardViewablePagingDataAdapterWithPlaceholder<TvShow>>() {

    companion object {
        /**
         * With the default isSearchCategory of false, onFocusChanged passes a null category to the
         * banner.
         */
        fun create(
            category: Category,
            isSearchCategory: Boolean = false
        ): HomeTvShowGridFragment {
            val fragment = HomeTvShowGridFragment()
            // Set the provided category
            fragment.category = category
            fragment.isSearchCategory = isSearchCategory
            return fragment
        }
    }

    private val binding: GridFragmentLayoutBinding by viewBinding(GridFragmentLayoutBinding::bind)

    override val viewModel: HomeTvShowViewModel by viewModels { appViewModelFactory }
    override val favoriteViewModel: UpdateFavoriteTvShowViewModel by activityViewModels {
        appViewModelFactory
    }

    /**
     * createAdapter reads the activity and the category, so the first access must come after
     * attach and after the category is set.
     */
    override val itemAdapter: CardViewablePagingDataAdapterWithPlaceholder<TvShow> by lazy {
        createAdapter().apply {
            addPagingLoader(this)
        }
    }

    /**
     * Kotlin's lazy caches a null result as well, so if the parent view or main_details is missing
     * on first access, the banner stays absent for this fragment's life.
     */
    override val detailsViewHolder: TvShowBannerViewHolder? by lazy {
        val rootView = parentFragment?.view?.findViewById<View>(R.id.main_details)
        if (rootView != null) TvShowBannerViewHolder(rootView) else null
    }

    /**
     * The same value sets the column count in setAdapter and the spacing in GridItemDecoration, so
     * the two stay in step.
     */
    override val gridSize get() = viewModel.gridSize

    override fun initViewModels() {
        super.initViewModels()
        // Without a category no adapter is built or attached, and the grid stays empty.
        category?.let { initAdapter() }
    }

    override fun initViews() {
        super.initViews()
        binding.verticalGridView.apply {
            setPaddingRelative(
                0,
                0,
                0,
                getDimension(R.dimen.default_margin_bigger)
            )
            setCoolOffset(resources.getInteger(R.integer.cool_offset_150))
            addItemDecoration(
                GridItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.default_margin_small
                    ),
                    gridSize
                )
            )
        }
    }

    override fun createAdapter(): CardViewablePagingDataAdapterWithPlaceholder<TvShow> {
        // This is null when the host is not MainActivity, and the adapter receives that null.
        val profileAge = (activity as? MainActivity)?.profileAge
        // The trial access type only matters for trial accounts
        val trialAccessType = category?.trialAccessType.takeIf { isTrialAccount() }
        return CardViewablePagingDataAdapterWithPlaceholder(
            onClick = ::onItemClick,
            onLongClick = ::onItemLongClick,
            onFocus = ::onFocusChanged,
            profileAge = profileAge,
            trialAccessType = trialAccessType
        )
    }

    override fun initAdapter() {
        setAdapter(itemAdapter)
        category?.let { category->
            assignJob(
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection runs while the view lifecycle is at least CREATED and is
                    // cancelled with the view, so each new view starts a fresh collection.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        collectAdapterPages(category)
                    }
                }
            )
        }
    }

    private suspend fun collectAdapterPages(category: Category) {
        // collectLatest cancels a running submitData when newer PagingData arrives, so only the
        // latest stream drives the adapter.
        viewModel.loadTvShows(category).collectLatest { itemAdapter.submitData(it) }
    }

    override fun setAdapter(adapter: CardViewablePagingDataAdapterWithPlaceholder<TvShow>) {
        binding.verticalGridView.apply {
            // The column count is set before the adapter so the first layout already uses gridSize
            // columns.
            setNumColumns(gridSize)
            setAdapter(adapter)
        }
    }

    override fun onItemClick(item: TvShow, isContentUnavailable: Boolean) {
        val userAge = (activity as? MainActivity)?.profileAge
        // The item's rating is checked against the profile age, and if the check fails the dialog
        // opens instead of navigation.
        if (item.ageRating.isContentAllowed(userAge)) {
            NavigationUtils.gotoTvShow(requireContext(), item, isContentUnavailable)
        } else {
            NotAllowedContentDialog(requireContext()).show()
        }
    }

    override fun onItemLongClick(item: TvShow) {
        ifNetworkConnected {
            // Trial accounts get the subscribers-only dialog and nothing is toggled, and the
            // labelled return leaves only this lambda.
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
                return@ifNetworkConnected
            }
            val profileAge = (activity as? MainActivity)?.profileAge
            if (item.ageRating.isContentAllowed(profileAge)) {
                // reverseFavorite() is called twice, once for the view model and once for the
                // snackbar, and each result is cast to Favorable.
                favoriteViewModel.newToggleFavorite(item.reverseFavorite() as Favorable)
                showFavoriteSnackBar(item.reverseFavorite() as Favorable)
            } else {
                NotAllowedContentDialog(it).show()
            }
        }
    }

    override fun onFocusChanged(item: TvShow, hasFocus: Boolean) {
        // The category goes to the banner only in search mode, and otherwise the banner gets null.
        val category = if (isSearchCategory) this.category else null
        detailsViewHolder?.update(item, category)
        // If the parent view has no such image view, no background loads, and a failed load shows
        // default_image_banner_small.
        parentFragment?.view?.findViewById<ImageView>(BlueBoxR.id.image_background)
            ?.let { imageView ->
                ImageUtils.loadWithDrawable(
                    context = requireContext(),
                    url = item.bannerUrl,
                    view = imageView,
                    errorDrawable = R.drawable.default_image_banner_small
                )
            }
    }

    override fun refresh() {
        // Refreshing only puts focus back on the grid and does not reload any data.
        binding.verticalGridView.restoreFocus()
    }
}
