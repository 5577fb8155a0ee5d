/*
 * Shows the TV guide for one category, picked from a spinner. Categories arrive through
 * categoriesLiveData in onCategories, which fills both the categories list and the spinner.
 * Picking an item, or changing the sort, calls loadTvGuide for the category at that index. The
 * selected position is kept in two places: the saved-state bundle (read in onCreate) and the
 * arguments bundle (written in onStop, read in onStart). Together these restore the selection when
 * the fragment returns.
 */
package io.norvaza.tvstartupshow.ui.newtvguide

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.commit
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.isUnavailable
import io.norvaza.core.utils.setAll
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.tvguide.AbsTvGuideViewModel.TvGuideEvent
import io.norvaza.core.viewmodel.tvguide.TvGuideViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortType
import io.norvaza.spinner.Spinner
import io.norvaza.spinner.SpinnerItem
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvguideview.TvGuideView
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils

class TvProgramFragment : AbsTvProgramFragment() {
    override val viewModel: TvGuideViewModel by viewModels { appViewModelFactory }
    /**
     * Indexes match the spinner items one to one, because onCategories replaces both from the same
     * list.
     */
    private val categories by lazy { mutableListOf<Category>() }

    override val trialAccessType: Int?
        get() {
            // Null when no category is set or the account is not a trial account.
            return viewModel.getCategory()?.run {
                trialAccessType.takeIf { isTrialAccount()}
            }
        }

    private var spinnerPosition = 0

    private var isInitLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are replaced with an empty bundle on every create, so they only ever hold what
        // onStop writes later.
        arguments = Bundle()
         savedInstanceState?.let {
            spinnerPosition = it.getInt(KEY_SPINNER_POSITION)
        }
    }

    override fun onStart() {
        super.onStart()
        // spinnerPosition is the default here, so the saved-state value survives the first start
        // when the new arguments hold no key yet. On later starts, the value onStop stored wins.
        arguments?.let {
            spinnerPosition = it.getInt(KEY_SPINNER_POSITION, spinnerPosition)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to 0 when the view or spinner is missing.
        outState.putInt(KEY_SPINNER_POSITION, view?.findViewById<Spinner>(R.id.spinner)?.selectedItem ?: 0)
    }

    override fun onStop() {
        super.onStop()
        // Stores the selection so the next onStart can restore it, for example when the fragment
        // comes back from the back stack.
        arguments?.putInt(KEY_SPINNER_POSITION, requireView().findViewById<Spinner>(R.id.spinner)?.selectedItem ?: 0)
    }

    override fun initViewModels() {
        super.initViewModels()
        // the loading state is ignored here
        viewModel.categoriesLiveData.handle(this, ::onCategories) { }
        // The loaded list is delivered to onCategories through the observer above.
        viewModel.updateCategories(true)
    }

    override fun initViews() {
        // Set before super.initViews(), the same order MyTvGuideFragment uses.
        spinnerView = requireView().findViewById<Spinner>(R.id.spinner)
        super.initViews()
        requireView().findViewById<MaterialTextView>(R.id.navigate_btn).apply {
            setOnClickListener { NavigationUtils.gotoSettings(requireContext()) }
            // Focused button uses brandingColor; unfocused uses the theme's colorOnPrimary.
            applyFocusWithShadow { _, hasFocus ->
                val color =
                    if(hasFocus) brandingColor else context.getColorFromAttr(R.attr.colorOnPrimary)
                backgroundTintList = ColorStateList.valueOf(color)
            }
        }

        // Offline, the content is swapped for the offline layout and nothing loads. Online, the
        // grid is cleared and the category at index i is loaded; getOrNull skips an index past the
        // list end.
        requireView().findViewById<Spinner>(R.id.spinner).setOnItemSelectedListener { _, i ->
            if(NetworkUtils.isConnected(requireContext())) {
                if (!isInitLoading) {
                    requireView().findViewById<TvGuideView>(R.id.tvguide)?.hideTable()
                }
                requireView().findViewById<TvGuideView>(R.id.tvguide).submitEmpty(lifecycle)
                categories.getOrNull(i)?.run(::loadTvGuide)
            } else {
                requireView().findViewById<View>(R.id.offline_layout).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.content_layout).visibility = View.GONE
            }
        }
    }

    override fun onFavoriteChangeEvent(item: LiveTv): TvGuideEvent {
        return TvGuideEvent.Change(item)
    }

    override fun setSort(sortType: SortType) {
        // -1 means nothing is selected, so the sort change is ignored until a category is picked.
        if(requireView().findViewById<Spinner>(R.id.spinner).selectedItem == -1)
            return
        viewModel.setSort(sortType)
        requireView().findViewById<TvGuideView>(R.id.tvguide).submitEmpty(lifecycle)
        loadTvGuide(categories[requireView().findViewById<Spinner>(R.id.spinner).selectedItem])
    }

    private fun loadTvGuide(category: Category) {
        // Shared by spinner selection and setSort, so both paths load a category the same way.
        viewModel.submitCategory(category)
        viewModel.getReminders()
        viewModel.submitEvent(TvGuideEvent.Submit)
    }

    private fun onCategories(data: List<Category>) {
        // With no categories, focus goes to the settings button, which is shown inside the empty
        // layout.
        if (data.isEmpty()) {
            requireView().findViewById<MaterialTextView>(R.id.navigate_btn)?.requestFocus()
        }
        requireView().findViewById<LinearLayout>(R.id.empty_layout).isVisible = data.isEmpty()
        requireView().findViewById<ConstraintLayout>(R.id.content_layout).isVisible = data.isNotEmpty()
        categories.setAll(data)
        val spinner = requireView().findViewById<Spinner>(R.id.spinner)
        spinner.setData(
            data.map {
                SpinnerItem(
                    it.title,
                    isTrialAccount() && it.isUnavailable()
                )
            }
        )
        // The current selection is kept only if it lies in 1 until size. Example: with 3
        // categories, a selection of 2 stays. A selection of 0, or 5, is replaced by
        // spinnerPosition, such as a restored 2.
        spinner.selectedItem =
            if (spinner.selectedItem > 0 && spinner.selectedItem < data.size) {
                spinner.selectedItem
            } else {
                spinnerPosition
            }
        requireView().findViewById<Spinner>(R.id.spinner).commit { }
    }

    companion object {
        private const val KEY_SPINNER_POSITION = "KEY_SPINNER_POSITION"
    }
}
