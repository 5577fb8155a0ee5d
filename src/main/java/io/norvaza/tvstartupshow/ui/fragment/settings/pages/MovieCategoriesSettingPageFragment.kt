/*
 * Settings page that lists movie categories as checkable items and saves each change through the
 * shared view model. initViewModels observes movieCategoryLiveData and then requests a fetch. Each
 * delivered list replaces the local movieCategories copy and is passed to the adapter. Taps come
 * back from the adapter into onChecked, which flips isEnabled on the tapped category and saves the
 * whole list, but refuses to disable the last enabled one. Selecting the page moves focus into the
 * content container and reports the recycler as focused; unselecting it clears that focus.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentMovieCategoriesSettingPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.NewSelectCategoryAdapter
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import kotlin.LazyThreadSafetyMode

class MovieCategoriesSettingPageFragment :
    AbsSettingsPageFragment(R.layout.fragment_movie_categories_setting_page) {

    companion object {
        private const val SCROLL_DELAY = 50L
    }

    private val binding by viewBinding(FragmentMovieCategoriesSettingPageBinding::bind)

    override val currentPageId: PageId
        get() = PageId.MOVIE_CATEGORIES

    private val movieCategories = mutableListOf<Category>()

    /**
     * Created on first access without synchronization, so it must only be touched from the main
     * thread; its focus-color callback forwards to the base class together with the adapter's
     * brandingColor.
     */
    private val selectCategoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NewSelectCategoryAdapter {
            onChecked(it)
        }.apply {
            onFocusColor = { _, id ->
                this@MovieCategoriesSettingPageFragment.onFocusColor(this, brandingColor, id)
            }
        }
    }

    override fun initViewModels() {
        with(viewModel) {
            movieCategoryLiveData.handle(this@MovieCategoriesSettingPageFragment, ::onCategories) { }
            fetchMovieCategories()
        }
    }

    override fun initViews() {
        super.initViews()
        with(binding) {
            contentMovieCategories.clipToOutline = false

            categoriesRecycler.apply {
                scrollDelay = SCROLL_DELAY
                adapter = selectCategoryAdapter

                // item animator
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                // clip to scroll outline
                outlineProvider = ScrollOutlineProvider
                clipToOutline = true
            }
        }
    }

    override fun onPageSelected() {
        with(binding) {
            contentMovieCategories.requestFocus()
            onPageFocusChanged(true, ComponentId.MOVIE_CATEGORIES_RECYCLER)
        }
    }

    override fun onPageUnselected() {
        binding.contentMovieCategories.clearFocus()
    }

    private fun onCategories(categories: List<Category>) {
        // Replaces the previous entries; the isEnabled changes made in onChecked apply to these
        // objects before saving.
        movieCategories.clear()
        movieCategories.addAll(categories)
        selectCategoryAdapter.update(categories)
    }

    private fun onChecked(item: Category): Boolean {
        // Keeps at least one category enabled. With two enabled, unchecking one gives a count of
        // 2, which is greater than 1, so it toggles and one remains. Unchecking that last one then
        // finds a count of 1 with the item enabled, so it is refused with a snackbar message and
        // false is returned.
        return if (movieCategories.count { it.isEnabled } > 1) {
            item.isEnabled = !item.isEnabled
            saveCategories()
            true
        } else {
            if (item.isEnabled) {
                SnackBarUtils.Builder(requireContext()).apply {
                    setMessageResId(R.string.select_categories_toast_message)
                }.build()
                false
            } else {
                // Reached only when at most one category is enabled and the tapped item is off, so
                // enabling it can never leave the selection empty.
                item.isEnabled = true
                saveCategories()
                true
            }
        }
    }

    private fun saveCategories() {
        // Sends the full list with every category's current isEnabled state, not just the item
        // that changed.
        viewModel.updateMovieCategories(movieCategories)
    }
}
