/*
 * Shows movies as a vertical list of paged category rows on a home screen. Category lists from the
 * view model go to the adapter, and each row's paging flow is collected into that row's adapter
 * under the view lifecycle. A click opens the movie when the profile's age allows it. A long click
 * toggles the favorite for non-trial accounts. Gaining focus updates a details panel and a
 * background banner in the parent fragment's view.
 */
package io.norvaza.tvstartupshow.ui.fragment.section

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isContentAllowed
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.home.HomeMovieViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.data.entity.movie.Movie
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.ui.handleLatest
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.HomeSectionPagingListAdapter
import io.norvaza.tvstartupshow.ui.dialog.NotAllowedContentDialog
import io.norvaza.tvstartupshow.ui.restoreFocus
import io.norvaza.tvstartupshow.ui.viewholder.details.main.MovieDetailsViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeMovieFragment : AbsSectionFragment<Movie>() {
    companion object {
        fun create() = HomeMovieFragment()
    }

    /**
     * Scoped to this fragment, while the favorite view model below is scoped to the activity and
     * shared with other fragments of that activity.
     */
    override val viewModel: HomeMovieViewModel by viewModels { appViewModelFactory }

    override val favoriteViewModel: UpdateFavoriteMovieViewModel by activityViewModels { appViewModelFactory }

    /**
     * Resolved once, on first access; if the parent view or main_details is missing at that
     * moment, null is cached and details updates are skipped for this fragment's life.
     */
    override val detailsViewHolder: MovieDetailsViewHolder? by lazy {
        parentFragment?.view?.findViewById<View>(R.id.main_details)?.let { MovieDetailsViewHolder(it) }
    }

    /**
     * Profile age and the trial flag are read once, when the adapter is first used; later changes
     * do not reach it.
     */
    override val sectionListAdapter: HomeSectionPagingListAdapter<Movie> by lazy {
        val profileAge = (activity as? MainActivity)?.profileAge
        val trialAccount = isTrialAccount()
        HomeSectionPagingListAdapter(profileAge, trialAccount)
    }

    override fun initViewModels() {
        // Collecting in the view lifecycle scope stops updates once the view is destroyed, so
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            handleLatest(viewModel.categoryWithDataFlow) { onCategoriesNew(it) }
        }
        viewModel.updateNew()
    }

    override fun initViews() {
        super.initViews()

        // Each category row hands over its own paging flow; collectLatest drops an unfinished
        // submit when newer PagingData arrives.
        sectionListAdapter.onCategoryLoaded = { adapter, flow ->
            viewLifecycleOwner.lifecycleScope.launch { flow.collectLatest { adapter.submitData(it) } }
        }

        binding.verticalGridView.run {
            adapter = sectionListAdapter
            val spacing = this.getDimension(R.dimen.small_progress_bar_height)
            addItemDecoration(VerticalListItemDecoration(spacing))
            setPaddingRelative(0, 0, 0, 0)

            (binding.verticalGridView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    0,
                    this@HomeMovieFragment.getDimension(R.dimen.stroke_width),
                    0,
                    this@HomeMovieFragment.getDimension(R.dimen.default_margin_negative)
                )
                // The same MarginLayoutParams object is assigned to felLayout, so both views share
                // one params instance with these margins.
                binding.felLayout.layoutParams = this
            }
        }
    }

    private fun onCategoriesNew(data: List<PagingCategory<Movie>>) {
        sectionListAdapter.update(data)
        (activity as? MainActivity)?.clearSideBarFocus()
        // The cache size matches the category count, e.g. 6 categories keep 6 row views cached
        // instead of rebinding them when scrolled back.
        binding.verticalGridView.setItemViewCacheSize(data.size)
    }

    override fun refresh() {
        binding.verticalGridView.restoreFocus()
    }

    override fun onItemClick(item: Movie, isContentUnavailable: Boolean) {
        val ageLimit = item.ageRating
        // Null when the host is not MainActivity; isContentAllowed then decides with a null
        // profile age.
        val profileAge = (activity as? MainActivity)?.profileAge

        if (isContentAllowed(ageLimit, profileAge)) {
            NavigationUtils.gotoMovie(requireContext(), item, isContentUnavailable)
        } else {
            NotAllowedContentDialog(requireContext()).show()
        }
    }

    override fun onItemLongClick(item: Movie) {
        ifNetworkConnected { activity ->
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(activity)
                return@ifNetworkConnected
            }

            val ageLimit = item.ageRating
            val profileAge = (this.activity as? MainActivity)?.profileAge

            if (isContentAllowed(ageLimit, profileAge)) {
                // The result of reverseFavorite() goes both to the view model and to the snackbar,
                // so the message describes the state being sent.
                favoriteViewModel.newToggleFavorite(item.reverseFavorite())
                showFavoriteSnackBar(item.reverseFavorite())
            } else {
                NotAllowedContentDialog(activity).show()
            }
        }
    }

    override fun onItemFocus(item: Movie, hasFocus: Boolean) {
        // Focus loss is ignored, so the panel keeps showing the last focused movie.
        if (!hasFocus) return

        detailsViewHolder?.update(item)
        // The banner is loaded only if the parent view and its background ImageView exist;
        // otherwise nothing happens.
        parentFragment?.view?.let { parenView ->
            parenView.findViewById<ImageView>(com.bwenterprises.blueboxtv.R.id.image_background)?.let { view ->
                ImageUtils.loadWithDrawable(
                    requireContext(),
                    item.bannerUrl,
                    view,
                    placeholder = R.drawable.default_image_banner_small
                )
            }
        }
    }
}
