/*
 * Serves as the base for grid section screens whose items are both Identifiable and Favorable.
 * Subclasses supply the view models, the adapter and an optional details holder. initViews looks
 * up the offline and content layouts and shows the offline one when there is no connection at that
 * moment. It then finds the vertical grid and sends the adapter's click, long-click and focus
 * events to this fragment's handlers.
 */
package io.norvaza.tvstartupshow.ui.fragment.section

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.home.AbsHomeViewModel
import io.norvaza.core.viewmodel.update.favorite.AbsUpdateFavoriteViewModel
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.GridFragmentLayoutBinding
import io.norvaza.tvstartupshow.ui.adapter.base.ITvSectionListAdapter
import io.norvaza.tvstartupshow.ui.viewholder.details.IDetailsViewHolder

abstract class AbsSectionFragment<T> :
    AbsRefreshableFragment(R.layout.grid_fragment_layout) where T : Identifiable, T : Favorable {

    protected abstract val favoriteViewModel: AbsUpdateFavoriteViewModel<T>
    protected abstract val detailsViewHolder: IDetailsViewHolder<T>?
    abstract val sectionListAdapter: ITvSectionListAdapter<T>
    protected abstract val viewModel: AbsHomeViewModel<T>
    /**
     * These are looked up by id in initViews, so they stay null until it runs or if the layout
     * lacks those ids.
     */
    private var offlineLayout: ConstraintLayout? = null
    private var contentLayout: ConstraintLayout? = null

    protected val binding: GridFragmentLayoutBinding by viewBinding(GridFragmentLayoutBinding::bind)

    private var verticalGridView: VerticalGridView? = null
    private var bottomGradient: View? = null

    override fun initViews() {
        offlineLayout = view?.findViewById(R.id.offline_layout)
        contentLayout = view?.findViewById(R.id.content_layout)
        // Connectivity is checked only when initViews runs, and this class never switches the
        // layouts back to show content.
        if (!NetworkUtils.isConnected(requireContext())) {
            offlineLayout?.visibility = View.VISIBLE
            contentLayout?.visibility = View.GONE
        }
        verticalGridView = view?.findViewById(R.id.vertical_grid_view)
        // The function references send adapter events to whatever overrides the subclass defines,
        // so sectionListAdapter must be usable before initViews is called.
        sectionListAdapter.onClick = ::onItemClick
        sectionListAdapter.onLongClick = ::onItemLongClick
        sectionListAdapter.onFocus = ::onItemFocus
    }

    /**
     * By default this does nothing, so clicks are ignored unless a subclass overrides it. The
     * adapter supplies the isContentUnavailable flag.
     */
    protected open fun onItemClick(item: T, isContentUnavailable: Boolean) {}
    protected abstract fun onItemLongClick(item: T)
    protected abstract fun onItemFocus(item: T, hasFocus: Boolean)
}
