/*
 * Shows the TV-show section of the home screen as a vertical grid of category rows, each row with
 * its own paging adapter. The view model's category list goes to the section adapter, and the
 * adapter's onCategoryLoaded callback gives each row a paging flow that is collected into that
 * row's adapter. Focusing an item fills the parent fragment's banner and background. A click opens
 * the show or refuses it based on the profile's age, and a long click toggles the favorite after
 * network, trial and age checks.
 */
package io.norvaza.tvstartupshow.ui.fragment.section

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isContentAllowed
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.home.HomeTvShowViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.tvcoreui.ui.handleLatest
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.HomeSectionPagingListAdapter
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.dialog.NotAllowedContentDialog
import io.norvaza.tvstartupshow.ui.restoreFocus
import io.norvaza.tvstartupshow.ui.viewholder.details.main.TvShowBannerViewHolder
import io.norvaza.tvstartupshow.ui.widget.CoolScrollVerticalGridView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.PagingData

class HomeTvShowFragment : AbsSectionFragment<TvShow>() {
    override val viewModel by viewModels<HomeTvShowViewModel> { appViewModelFactory }
    override val favoriteViewModel by activityViewModels<UpdateFavoriteTvShowViewModel> { appViewModelFactory }
    /**
     * Resolved lazily from the parent fragment's view on first use. It stays null if the parent,
     * its view or the main_details view is missing, and then focus changes never update a banner.
     */
    override val detailsViewHolder by lazy {
        parentFragment?.view?.findViewById<View?>(R.id.main_details)?.let(::TvShowBannerViewHolder)
    }

    /**
     * Profile age and trial status are read only once, when the adapter is first accessed, so
     * later changes are not passed to the adapter.
     */
    override val sectionListAdapter by lazy {
        HomeSectionPagingListAdapter<TvShow>(
                profileAge = (activity as? MainActivity)?.profileAge,
                isTrialAccount = isTrialAccount()
        )
    }

    companion object {
        fun create() = HomeTvShowFragment()
    }

    override fun initViewModels() {
        // Collection is scoped to the view lifecycle, so it stops when the view is destroyed, not
        // when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            handleLatest(viewModel.categoryWithDataFlow) {
                onCategoriesNew(data = it)
            }
        }
        // Triggers the load after the collector has been launched.
        viewModel.updateNew()
    }

    override fun initViews() {
        super.initViews()
        sectionListAdapter.onCategoryLoaded = { adapter: CardViewablePagingDataAdapterWithPlaceholder<TvShow>,
                                                 flow: Flow<PagingData<TvShow>> ->
            // Feed each category row with its own paging stream
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished submitData when a newer PagingData arrives
                // for the same row.
                flow.collectLatest { adapter.submitData(it) }
            }
        }
        view!!.findViewById<CoolScrollVerticalGridView>(R.id.vertical_grid_view).also { verticalGridView ->
            verticalGridView.adapter = sectionListAdapter
            val inset = verticalGridView.getDimension(R.dimen.small_progress_bar_height)
            verticalGridView.addItemDecoration(VerticalListItemDecoration(inset))
            // Padding is cleared, so the decoration inset alone spaces the rows.
            verticalGridView.setPaddingRelative(0, 0, 0, 0)
        }
        // Hides the duration text that lives in the parent fragment's layout.
        parentFragment?.view?.findViewById<MaterialTextView>(R.id.duration_text)?.visibility = View.GONE
        (view!!.findViewById<CoolScrollVerticalGridView>(R.id.vertical_grid_view)
                .layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Sets a stroke-width top margin and a negative default bottom margin, modifying the
            // grid's own params object in place.
            setMargins(0, getDimension(R.dimen.stroke_width), 0, getDimension(R.dimen.default_margin_negative))
        }.also {
            // The same params object, margins included, is then assigned to the fading-edge
            // layout, so both views share it.
            view!!.findViewById<FadingEdgeLayout>(R.id.fel_layout).layoutParams = it
        }
    }

    private fun onCategoriesNew(data: List<PagingCategory<TvShow>>) {
        sectionListAdapter.update(data)
        (activity as? MainActivity)?.clearSideBarFocus()
        // Setting the cache size to the category count keeps every off-screen row view and its
        // nested adapter cached instead of rebinding it during scrolling.
        view!!.findViewById<CoolScrollVerticalGridView>(R.id.vertical_grid_view)?.setItemViewCacheSize(data.size)
    }

    override fun refresh() {
        view!!.findViewById<CoolScrollVerticalGridView>(R.id.vertical_grid_view).restoreFocus()
    }

    override fun onItemClick(item: TvShow, isContentUnavailable: Boolean) {
        if (item.ageRating.isContentAllowed((activity as? MainActivity)?.profileAge))
            NavigationUtils.gotoTvShow(requireContext(), item, isContentUnavailable)
        else
            NotAllowedContentDialog(requireContext()).show()
    }

    override fun onItemLongClick(item: TvShow) {
        // The lambda receives a context, which is used for the dialogs below.
        ifNetworkConnected {
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
            } else {
                if (item.ageRating.isContentAllowed((activity as? MainActivity)?.profileAge)) {
                    // The item with its favorite flag reversed is sent to the view model and also
                    // used for the snackbar, so the message matches the new state.
                    favoriteViewModel.newToggleFavorite(item.reverseFavorite())
                    showFavoriteSnackBar(item.reverseFavorite())
                } else
                    NotAllowedContentDialog(it).show()
            }
        }
    }

    override fun onItemFocus(item: TvShow, hasFocus: Boolean) {
        // Only gaining focus updates the banner; losing focus leaves the last focused item shown.
        if (hasFocus) {
            detailsViewHolder?.update(item)
            parentFragment?.view?.findViewById<ImageView?>(R.id.image_background)?.let {
                ImageUtils.loadWithDrawable(
                    requireContext(),
                    item.bannerUrl,
                    it,
                    placeholder = R.drawable.default_image_banner_small
                )
            }
        }
    }

}
