/*
 * Shows a four-column grid of categories for one SearchType and opens the chosen category when it
 * is clicked. Subclasses supply the type and a view model. initViewModels subscribes to that view
 * model's category data and feeds it to the adapter. onResume asks for a reload whenever the last
 * load did not succeed. A click navigates only while the network is connected; otherwise it shows
 * a connection error.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.categorygrid

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.search.SearchHistoryViewModel
import io.norvaza.core.viewmodel.search.SearchSharedViewModel
import io.norvaza.core.viewmodel.search.category.AbsSearchCategoryViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.enumes.SearchType
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.HomeFragmentSearchContentBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.adapter.CategoryGridAdapter
import io.norvaza.tvstartupshow.ui.fragment.base.FadingFragment

/**
 * Fragment responsible for showing Categories (Grid) and navigation to Category results (List)
 */

abstract class AbsSearchCategoryGridFragment<T : Identifiable> :
    AbsFragment(R.layout.home_fragment_search_content), FadingFragment {

    /**
     * Scoped to the activity, so every fragment in the same activity shares one history instance.
     */
    private val historyViewModel: SearchHistoryViewModel by activityViewModels { appViewModelFactory }

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share it.
     */
    private val sharedViewModel: SearchSharedViewModel by viewModels(
        { requireParentFragment() },
        factoryProducer = { appViewModelFactory }
    )

    protected abstract val type: SearchType

    protected abstract val viewModel: AbsSearchCategoryViewModel<T>

    private val viewBinding by viewBinding(HomeFragmentSearchContentBinding::bind)

    private val categoryAdapter by lazy { CategoryGridAdapter() }

    override var isInitial: Boolean = true

    override fun initViewModels() {
        // The trailing empty lambda means nothing extra runs through that parameter; only
        // onCategories reacts here.
        viewModel.categoryLiveData.handle(this, ::onCategories) {}

        // Tells the history model which type this grid shows.
        historyViewModel.update(type)
    }

    override fun initViews() {
        viewBinding.recyclerView.apply {
            setNumColumns(GRID_SIZE)
            adapter = categoryAdapter.apply {
                setOnClickListener { category ->
                    this@AbsSearchCategoryGridFragment.onItemClick(category as Category)
                }
            }
            val spaceSize = resources.getDimensionPixelSize(R.dimen.default_margin_small)
            // Clears existing decorations so that only one GridItemDecoration is present and
            // spacing is not doubled if this runs on a view that already has one.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridItemDecoration(spaceSize, GRID_SIZE))
        }
        setupFading(requireContext(), viewBinding.recyclerView, viewBinding.felLayout, topSize = 0)
    }

    override fun onResume() {
        super.onResume()
        // A null value, meaning nothing has loaded yet, also differs from SUCCESS, so the first
        // resume triggers a load. A resume after a failure retries the load.
        if (viewModel.categoryLiveData.value?.state != State.SUCCESS) {
            viewModel.update(true)
        }
    }

    private fun onCategories(data: List<Category>) {
        categoryAdapter.update(data)
    }

    private fun onItemClick(item: Category) {
        // When errorDialog is null, the safe call means an offline click does nothing visible.
        if (NetworkUtils.isConnected(requireContext())) {
            NavigationUtils.gotoSearchCategory(
                context = requireContext(),
                type = type,
                category = item
            )
        } else {
            (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                activity as AbsActivity, DataErrorType.ConnectionError
            )
        }
    }

    companion object {

        /**
         * Used both for the column count and the decoration, so spacing matches the columns.
         */
        private const val GRID_SIZE = 4
    }
}
