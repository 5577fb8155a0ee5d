/*
 * Base fragment that turns a home view model's category states into a category spinner and swaps
 * child fragments into a container. initViewModels collects the view model's state flow while the
 * view is at least started and asks it to load categories. Each state then goes through
 * updateScreenState to loading, error handling or onCategories. The spinner position and a pending
 * category survive recreation: the category is restored in onCreate and the position in
 * onViewStateRestored.
 */
package io.norvaza.tvstartupshow.ui.fragment.coordinator.section

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.utils.isUnavailable
import io.norvaza.core.viewmodel.home.AbsHomeViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.spinner.Spinner
import io.norvaza.spinner.SpinnerItem
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvstartupshow.R
import kotlinx.coroutines.launch

abstract class AbsSectionCoordinatorFragment<T>(@LayoutRes contentLayoutId: Int) : AbsFragment(contentLayoutId)
        where T : Identifiable, T : Favorable {

    /**
     * Stays 0 when the saved bundle lacks the key.
     */
    protected var spinnerPosition = 0
    /**
     * While set, it keeps the spinner invisible, and it is saved and restored as a serializable
     * value.
     */
    protected var createCategory: Category? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            createCategory = it.getSerializable(KEY_CATEGORY_CREATE) as Category?
        }
    }

    override fun initViewModels() {
        // Reads the abstract view model once, so the collecting coroutine uses that instance.
        val viewModel = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeViewState(this@AbsSectionCoordinatorFragment)
            }
        }
        viewModel.loadCategoriesNew(true)
    }

    fun updateScreenState(state: BaseFlowStates) {
        when (state) {
            is CategoryFlowStates.Success -> {
                // Only an empty list clears the loading state here, and a non-empty list leaves it
                // to onCategories.
                if (state.categories.isEmpty()) {
                    handleLoading(false)
                }
                onCategories(state.categories)
            }
            is BaseFlowStates.Loading -> handleLoading(true)
            is BaseFlowStates.Error<*> -> {
                handleLoading(false)
                handleError(state.error)
            }
        }
    }

    protected fun replaceFragment(fragment: AbsFragment) {
        // The transaction is skipped, not queued, while the activity is below RESUMED.
        if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            childFragmentManager.beginTransaction().replace(R.id.coordinator_fragment_container, fragment).commit()
        }
    }

    protected open fun onCategories(data: List<Category>) {
        // A lone category gets no all-genres entry. Otherwise that entry comes first, so 3
        // categories give 4 items, and the category at index i shows at i + 1. An entry is marked
        // when the account is a trial and the category is unavailable.
        val newData = if (data.size == 1) {
            data.map { category ->
                SpinnerItem(category.title, isTrialAccount() && category.isUnavailable())
            }
        } else {
            listOf(SpinnerItem(getString(R.string.category_all_genres))) +
                    data.map { category ->
                        SpinnerItem(category.title, isTrialAccount() && category.isUnavailable())
                    }
        }
        val spinner = (activity as? AbsActivity)?.findViewById<Spinner>(com.bwenterprises.blueboxtv.R.id.spinner)
        spinner?.apply {
            visibility = when {
                // A pending category hides the spinner but keeps its space, and it takes priority
                // over an empty list.
                createCategory != null -> View.INVISIBLE
                data.isEmpty() -> View.GONE
                else -> View.VISIBLE
            }
        }
        spinner?.setData(newData)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            spinnerPosition = it.getInt(KEY_SPINNER_POSITION)
        }
    }

    /**
     * Save the spinner position and the category to create
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val spinner = view?.findViewById<Spinner>(com.bwenterprises.blueboxtv.R.id.spinner)
        // Falls back to 0 when no spinner is found.
        outState.putInt(KEY_SPINNER_POSITION, spinner?.selectedItem ?: 0)
        outState.putSerializable(KEY_CATEGORY_CREATE, createCategory)
    }

    protected abstract val viewModel: AbsHomeViewModel<T>

    companion object {
        private const val KEY_SPINNER_POSITION = "KEY_SPINNER_POSITION"
        private const val KEY_CATEGORY_CREATE = "KEY_CATEGORY_CREATE"
    }
}

/**
 * Hands each state of the section's categories to the coordinator until the collection is
 * cancelled.
 */
private suspend fun AbsHomeViewModel<*>.observeViewState(fragment: AbsSectionCoordinatorFragment<*>) {
    stateFlow.collect { fragment.updateScreenState(it) }
}
