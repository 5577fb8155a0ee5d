/*
 * Drives a movie section screen. While offline it shows the offline layout and hides the content.
 * Otherwise initViews wires the focus styling, and each list of categories passed to onCategories
 * fills the genre spinner and toggles the empty layout. Picking a spinner entry swaps the child
 * fragment below it for either the full movie section or a grid for one category. A category given
 * to create overrides every spinner choice.
 */
package io.norvaza.tvstartupshow.ui.fragment.coordinator.section

import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.marginParams
import io.norvaza.core.viewmodel.home.HomeMovieViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.movie.Movie
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentCoordinatorBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.fragment.grid.home.HomeMovieGridFragment
import io.norvaza.tvstartupshow.ui.fragment.section.HomeMovieFragment

class MovieCoordinatorFragment : AbsSectionCoordinatorFragment<Movie>(R.layout.fragment_coordinator) {

    private val binding: FragmentCoordinatorBinding by viewBinding(FragmentCoordinatorBinding::bind)

    override val viewModel: HomeMovieViewModel by viewModels {
        appViewModelFactory
    }

    /**
     * Returns early while offline, so the spinner focus styling and the settings button listeners
     * are never set up in that case.
     */
    override fun initViews() {
        if (!NetworkUtils.isConnected(requireContext())) {
            view?.findViewById<View>(com.bwenterprises.blueboxtv.R.id.offline_layout)?.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            return
        }

        binding.homeDetailInfo.spinner.apply {
            applyFocusWithShadow(binding.homeDetailInfo.spinnerContainer)
        }

        binding.categoryEmptyLayout.navigateBtn.apply {
            setOnClickListener {
                NavigationUtils.gotoSettings(requireContext())
            }

            // When focused, the button takes the branding colour if one is set. When unfocused, it
            // goes back to colorOnPrimary.
            applyFocusWithShadow { _, hasFocus ->
                if (hasFocus) {
                    BrandingUtils.color?.let {
                        backgroundTintList = ColorStateList.valueOf(it)
                    }
                } else {
                    backgroundTintList = ColorStateList.valueOf(
                        context.getColorFromAttr(R.attr.colorOnPrimary)
                    )
                }
            }
        }
    }

    override fun onCategories(data: List<Category>) {
        super.onCategories(data)

        // An empty list hides the content and shows the settings prompt instead.
        manageEmptyLayout(data.isEmpty())

        val spinner = binding.homeDetailInfo.spinner
        // A single category is listed alone; otherwise an "all genres" entry comes first
        val spinnerData = if (data.size == 1) {
            data.map { it.title }
        } else {
            mutableListOf(getString(R.string.category_all_genres)).apply {
                addAll(data.map { it.title })
            }
        }

        // Keeps the current selection only if it is still a valid index into the new entries.
        // Otherwise it falls back to spinnerPosition: with two categories the entries are 0 to 2,
        // so a selection of 3 is replaced.
        spinner.selectedItem = if (spinner.selectedItem >= 0 && spinner.selectedItem < spinnerData.size) {
            spinner.selectedItem
        } else {
            spinnerPosition
        }

        // The container's top margin is set again on every selection, before the child fragment is
        // replaced.
        spinner.setOnItemSelectedListener { _, position ->
            val marginParams = binding.coordinatorFragmentContainer.marginParams
            marginParams.topMargin = spinner.getDimension(R.dimen.default_margin_medium)
            binding.coordinatorFragmentContainer.layoutParams = marginParams
            // Positions are shifted by one for the "all genres" entry. With three categories,
            // position 0 opens the full movie section and position 2 opens the grid for data[1].
            // With a single category there is no such entry, so position 0 opens the grid for
            // data[0].
            replaceFragment(
                if (createCategory != null) HomeMovieGridFragment.create(createCategory!!, true)
                else if (position == 0) if (data.size == 1) HomeMovieGridFragment.create(data[0]) else HomeMovieFragment.create()
                else HomeMovieGridFragment.create(data[position - 1])
            )
        }
    }

    /**
     * When true, shows the empty layout and gives its button focus. When false, shows the content
     * instead.
     */
    private fun manageEmptyLayout(boolean: Boolean) {
        binding.contentLayout.visibility = if (boolean) View.GONE else View.VISIBLE
        binding.categoryEmptyLayout.root.visibility = if (boolean) View.VISIBLE else View.GONE
        if (boolean) {
            binding.categoryEmptyLayout.navigateBtn.requestFocus()
        }
    }

    companion object {
        /**
         * A null category leaves the spinner to decide which child fragment is shown.
         */
        fun create(category: Category? = null): MovieCoordinatorFragment {
            return MovieCoordinatorFragment().apply {
                this.createCategory = category
            }
        }
    }
}
