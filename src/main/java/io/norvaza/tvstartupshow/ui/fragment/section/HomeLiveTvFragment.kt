/*
 * Shows the live TV home section as a vertical list of category rows, and each row pages its own
 * channels. Category lists from the view model go to the section adapter. When the adapter reports
 * that a row has loaded, the fragment collects that row's paging flow in the view lifecycle scope
 * and hands the job back to the adapter. Focus updates the parent's details panel, a click starts
 * playback and a long press toggles a favorite. A lifecycle buffer keeps the entered channel
 * position and the focused category name that refresh reads to restore focus.
 */
package io.norvaza.tvstartupshow.ui.fragment.section

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.lifecycleBuffer
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.home.HomeLiveTvViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.enumes.SortType
import io.norvaza.tvcoreui.ui.handleLatest
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.scrollToTop
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.live.LiveTvPagingSectionListAdapter
import io.norvaza.tvstartupshow.ui.viewholder.LiveTvPagingSectionViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.LiveTvDetailsViewHolder

import kotlinx.coroutines.launch

class HomeLiveTvFragment : AbsSectionFragment<LiveTv>() {

    /**
     * Built lazily on first access, so the trial flag passed in is read once, when the adapter is
     * created.
     */
    override val sectionListAdapter: LiveTvPagingSectionListAdapter by lazy {
        LiveTvPagingSectionListAdapter(buffer, isTrialAccount())
    }

    override val viewModel: HomeLiveTvViewModel by viewModels { appViewModelFactory }
    override val favoriteViewModel: UpdateFavoriteLiveTvViewModel by viewModels { appViewModelFactory }

    override val detailsViewHolder
            by lazy {
                // Yields null when there is no parent fragment, its view is not created yet or it
                // has no main_details view; lazy keeps that first result, null included.
                parentFragment?.view?.findViewById<View>(R.id.main_details)?.let {
                    LiveTvDetailsViewHolder(it)
                }
            }

    private val buffer by lifecycleBuffer()

    override fun initViewModels() {
        val viewModel = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Each category list the view model emits is passed to onCategoriesNew.
            handleLatest(viewModel.categoryWithDataFlow) {
                onCategoriesNew(it)
            }
        }
        // Scrolls the list to the top and asks the view model to reload with its stored sort type.
        setSort(viewModel.sortType)
    }

    override fun initViews() {
        super.initViews()
        handleLoading(true)
        // Runs per loaded row: the collecting job lives in the view lifecycle scope, so it stops
        // with the view, and is filed under the row position.
        sectionListAdapter.onCategoryLoaded = { adapter, pagingFlow, categoryPosition ->
            val job = viewLifecycleOwner.lifecycleScope.launch {
                handleLatest(pagingFlow) {
                    adapter.submitData(it)
                }
            }
            sectionListAdapter.assignJob(job, categoryPosition)
        }

        with(binding.verticalGridView) {
            setCoolOffset(resources.getInteger(R.integer.cool_offset_160))
            adapter = sectionListAdapter
            addItemDecoration(
                VerticalListItemDecoration(
                    resources.getDimension(R.dimen.default_margin_medium).toInt()
                )
            )

            setPaddingRelative(
                0, 0, 0,
                this.getDimension(R.dimen.side_bar_icon_size)
            )

            binding.felLayout.setFadeEdges(false, false, true, false)

            // No fade at the bottom once the last row is selected
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val recyclerViewAdapter = recyclerView.adapter
                    // Checked on every scroll event, so the top fade comes back as soon as
                    // selection leaves the last row; with 5 rows only selectedPosition 4 clears
                    // it, and a null adapter takes the else branch.
                    if (recyclerViewAdapter != null && selectedPosition == recyclerViewAdapter.itemCount - 1) {
                        binding.felLayout.setFadeSizes(0, 0, 0, 0)
                    } else {
                        binding.felLayout.setFadeSizes(
                            0, 0,
                            this@with.getDimension(R.dimen.top_fade_height), 0
                        )
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
        sectionListAdapter.onCategoryItemClick = this::onCategoryItemClick
        // The cast throws if the layout params are not margin params.
        val layoutParams = binding.felLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart =
            resources.getDimensionPixelSize(R.dimen.zero)
        layoutParams.marginEnd =
            resources.getDimensionPixelSize(R.dimen.zero)
    }

    fun setSort(sortType: SortType) {
        with(binding.verticalGridView) {
            scrollToTop()
        }
        viewModel.updateNew(sortType)
    }

    override fun refresh() {
        updateFocus()
    }

    private fun onCategoriesNew(data: List<PagingCategory<LiveTv>>) {
        sectionListAdapter.update(data)
        (activity as? MainActivity)?.clearSideBarFocus()
        // Keeps as many off-screen row views cached as there are categories, so scrolled-away rows
        // are kept rather than rebound.
        binding.verticalGridView.setItemViewCacheSize(data.size)
    }

    override fun onItemLongClick(item: LiveTv) {
        // Does nothing without a network; trial accounts get the subscribers-only dialog instead
        // of a favorite change.
        ifNetworkConnected {
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
            } else {
                favoriteViewModel.newToggleFavorite(item.reverseFavorite())
                showFavoriteSnackBar(item.reverseFavorite())
            }
        }
    }

    private fun onCategoryItemClick(
        data: Pair<List<LiveTv>, Int>,
        trialAccessType: Int?
    ) {
        // data.second is the index of the clicked channel within data.first.
        buffer.save("ENTER_CHANNEL_POSITION", data.second)
        val channels = LiveTvPlayObject(data.first, data.second)
        context?.let {
            PlayerUtils.play(
                it,
                channels,
                trialAccessType,
                isTrialAccount() && TrialUserHelper.isUnavailable(trialAccessType)
            )
        }
    }

    override fun onItemFocus(item: LiveTv, hasFocus: Boolean) {
        // Losing focus leaves the panel showing the last focused item.
        if (hasFocus) {
            detailsViewHolder?.update(item)
        }
    }

    private fun updateFocus() {
        // A missing or non-string entry becomes an empty name.
        val focusCategoryName =
            (buffer.get("FOCUS_CATEGORY_NAME") as? String) ?: ""
        // For rows titled A, B and C with "B" saved, the index is 1; an unmatched name gives row
        // 0.
        val index = sectionListAdapter
            .data
            .find {
                it.category.title == focusCategoryName
            }
            ?.let { sectionListAdapter.data.indexOf(it) }
            ?: 0
        // Null when that row's view holder is not attached, and then no focus is restored.
        val view =
            binding.verticalGridView.findViewHolderForAdapterPosition(index)
        (view as? LiveTvPagingSectionViewHolder)?.updateFocus(buffer)
    }

    companion object {
        fun create() = HomeLiveTvFragment()
    }
}
