/*
 * Base for grid screens that list identifiable, favorable items beside a spinner. When the view is
 * set up it shows loading if the network is connected, or otherwise asks the hosting activity's
 * error dialog for a connection alert. It then finds the grid and its fading-edge wrapper, raises
 * prefetch to the view model's page size, and refreshes the bottom fade on every scroll and on
 * resume. Results come back through onDataLoaded, which ends loading and reports empty data. The
 * grid and layout references are cleared in onDestroyView, so they hold only between initViews and
 * that call.
 */
package io.norvaza.tvstartupshow.ui.fragment.grid.base

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.core.viewmodel.update.favorite.AbsUpdateFavoriteViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.spinner.ISpinnerHandler
import io.norvaza.spinner.Spinner
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.disableJumpsOnBackScroll
import io.norvaza.tvstartupshow.ui.increasePrefetchItemCount
import io.norvaza.tvstartupshow.ui.adapter.base.AdapterActions
import io.norvaza.tvstartupshow.ui.fragment.base.ScrollableFragment
import io.norvaza.tvstartupshow.ui.fragment.coordinator.favorite.FavoriteCoordinatorFragment
import io.norvaza.tvstartupshow.ui.viewholder.details.IDetailsViewHolder
import io.norvaza.tvstartupshow.ui.widget.CoolScrollVerticalGridView

/**
 * The bounds tie the adapter, the details view holder and the favorite view model to one item type
 * T.
 */
abstract class AbsGridFragment<T, AD>(
    @LayoutRes contentLayoutId: Int = R.layout.grid_fragment_layout,
    refreshOnResume: Boolean = true
) : AbsRefreshableFragment(contentLayoutId, refreshOnResume), ISpinnerHandler,
        FavoriteCoordinatorFragment.IEmptyFragment, ScrollableFragment
        where T : Identifiable, T : Favorable, AD : AdapterActions<T> {

    protected abstract val detailsViewHolder: IDetailsViewHolder<T>?
    protected abstract val itemAdapter: AD
    override var spinner: Spinner? = null
    protected abstract val viewModel: GridViewModel
    protected abstract val gridSize: Int
    protected abstract val favoriteViewModel: AbsUpdateFavoriteViewModel<T>
    private var verticalGridView: CoolScrollVerticalGridView? = null
    protected var category: Category? = null
    protected var isSearchCategory: Boolean = false
    private var onDataLoaded: ((data: List<T>) -> Unit)? = null
    private var felLayout: FadingEdgeLayout? = null
    // The default does nothing, so empty results stay silent until a holder assigns a handler.
    override var onEmptyData: () -> Unit = { }

    protected abstract fun createAdapter(): AD

    protected abstract fun initAdapter()

    protected abstract fun setAdapter(adapter: AD)

    protected abstract fun onFocusChanged(item: T, hasFocus: Boolean)

    protected abstract fun onItemLongClick(item: T)

    protected open fun onItemClick(item: T, isContentUnavailable: Boolean) {}

    protected lateinit var buffer: LifecycleBuffer

    override fun initViewModels() {
        // buffer is lateinit, so reading it before initViewModels has run throws.
        buffer = LifecycleBuffer.get(this)
    }

    override fun initViews() {
        when {
            // Only the connected branch turns loading on. The offline branch shows the alert and
            // leaves loading untouched.
            NetworkUtils.isConnected(requireContext()) -> handleLoading(true)
            else -> (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                requireContext(),
                DataErrorType.ConnectionError
            )
        }
        spinner?.requestFocus()
        // Both lookups go through view, so they give null before the view exists; every later step
        // is null-safe.
        verticalGridView = view?.findViewById(R.id.vertical_grid_view)
        felLayout = view?.findViewById(R.id.fel_layout)
        verticalGridView?.apply {
            disableJumpsOnBackScroll()
            increasePrefetchItemCount(viewModel.gridPageSize)
            // The arguments run top, left, bottom, right, so only the bottom edge fades.
            felLayout?.setFadeEdges(false, false, true, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updateFade()
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
        felLayout?.setPaddingRelative(
            getDimension(R.dimen.padding_xxlarge),
            getDimension(R.dimen.shadow_radius),
            getDimension(R.dimen.padding_xxlarge),
            0
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        verticalGridView = null
        felLayout = null
    }

    // Drops the bottom fade once the last item is selected.
    private fun updateFade() {
        verticalGridView?.apply {
            // A missing adapter counts as not at the end, so the fade stays. Example: with 20
            // items, selecting position 19 removes the fade, and selecting 18 brings the bottom
            // fade back.
            val isAtEnd = adapter?.run { selectedPosition == itemCount - 1 } ?: false
            if (isAtEnd) {
                felLayout?.setFadeSizes(0, 0, 0, 0)
            } else {
                felLayout?.setFadeSizes(
                    0,
                    0,
                    getDimension(R.dimen.top_fade_height),
                    0
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the fade so it matches the current selection even when no scroll event fires
        // after returning.
        launchWithErrorHandler { updateFade() }
    }

    override fun scrollToTop() {
        // The sport events favorite layout names its grid recycler_view.
        (view?.findViewById<RecyclerView>(R.id.vertical_grid_view) ?: view?.findViewById<RecyclerView>(R.id.recycler_view))
            ?.smoothScrollToPosition(0)
    }

    fun onDataLoaded(data: List<T>) {
        // Loading is cleared first, whether or not the list is empty.
        handleLoading(false)
        // When the callback is null, the when runs: an empty list calls onEmptyData, and a
        // non-empty one does nothing here.
        onDataLoaded?.invoke(data) ?: when {
            data.isEmpty() -> onEmptyData()
            else -> Unit
        }

    }
}
