/*
 * Runs the TV show home section: when offline it shows the offline layout, hides the content and
 * stops there; otherwise it sets up spinner focus and the empty-state settings button. Each
 * category list passed to onCategories toggles the empty layout and rebuilds the genre spinner
 * labels. Each spinner selection swaps the child fragment for either the overall section or one
 * category's grid. A category given to create overrides every spinner choice.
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
import io.norvaza.core.utils.getMarginParams
import io.norvaza.core.viewmodel.home.HomeTvShowViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentCoordinatorBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.fragment.grid.home.HomeTvShowGridFragment
import io.norvaza.tvstartupshow.ui.fragment.section.HomeTvShowFragment

class TvShowCoordinatorFragment : AbsSectionCoordinatorFragment<TvShow>(R.layout.fragment_coordinator) {

    companion object {

        fun create(category: Category? = null): TvShowCoordinatorFragment {
            return TvShowCoordinatorFragment().apply {
                this@apply.createCategory = category
            }
        }
    }

    override val viewModel by viewModels<HomeTvShowViewModel> { appViewModelFactory }

    private val binding by viewBinding(FragmentCoordinatorBinding::bind)

    override fun initViews() {
        // The early return means the spinner shadow and the settings button listener are never
        // wired while offline.
        if (!NetworkUtils.isConnected(requireContext())) {
            view?.findViewById<View>(com.bwenterprises.blueboxtv.R.id.offline_layout)?.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            return
        }

        val spinner = binding.homeDetailInfo.spinner
        val spinnerContainer = binding.homeDetailInfo.spinnerContainer

        spinner.applyFocusWithShadow(spinnerContainer)

        val navigateBtn = binding.categoryEmptyLayout.navigateBtn
        navigateBtn.setOnClickListener { NavigationUtils.gotoSettings(requireContext()) }

        // While focused, the button takes the branding color; if getColor yields null, it keeps
        // whatever tint it had. Losing focus always resets it to colorOnPrimary.
        navigateBtn.applyFocusWithShadow { _, hasFocus ->
            if (hasFocus) {
                BrandingUtils.getColor()?.let { navigateBtn.backgroundTintList = ColorStateList.valueOf(it) }
            } else {
                navigateBtn.backgroundTintList =
                    ColorStateList.valueOf(navigateBtn.context.getColorFromAttr(R.attr.colorOnPrimary))
            }
        }
    }

    override fun onCategories(data: List<Category>) {
        super.onCategories(data)
        manageEmptyLayout(data.isEmpty())
        val spinner = binding.homeDetailInfo.spinner

        val dataNames = data.map(Category::title)
        // A single category gets no "all genres" entry in front of it
        val spinnerNames = if (data.size == 1) {
            dataNames.toMutableList()
        } else {
            mutableListOf(getString(R.string.category_all_genres)).apply { addAll(dataNames) }
        }

        // This keeps the current selection only if it is still a valid index into the new labels.
        // For example, index 4 with four labels (indices 0 to 3) falls back to spinnerPosition.
        spinner.selectedItem =
            if (spinner.selectedItem in spinnerNames.indices) spinner.selectedItem else spinnerPosition
        spinner.setOnItemSelectedListener { _, position ->
            val layoutParams = binding.coordinatorFragmentContainer.getMarginParams()
            layoutParams.topMargin = spinner.getDimension(R.dimen.default_margin_medium)
            binding.coordinatorFragmentContainer.layoutParams = layoutParams

            // With the "all genres" entry at index 0, position 2 maps to data[1]. With a single
            // category there is no such entry, so position 0 shows data[0]'s grid.
            replaceFragment(
                createCategory?.let { category -> HomeTvShowGridFragment.create(category, true) }
                    ?: if (position == 0) {
                        if (data.size == 1) HomeTvShowGridFragment.create(data[0])
                        else HomeTvShowFragment.create()
                    } else HomeTvShowGridFragment.create(data[position - 1])
            )
        }
    }

    private fun manageEmptyLayout(showEmptyLayout: Boolean) {
        binding.contentLayout.visibility = if (showEmptyLayout) View.GONE else View.VISIBLE
        binding.categoryEmptyLayout.root.visibility = if (showEmptyLayout) View.VISIBLE else View.GONE
        // Focus moves to the settings button so remote navigation lands on the only action in the
        // empty state.
        if (showEmptyLayout) binding.categoryEmptyLayout.navigateBtn.requestFocus()
    }
}
