/*
 * Shows the TV show categories as a toggle list and saves the whole list through the shared view
 * model after each accepted toggle. initViewModels subscribes to tvShowCategoryLiveData and then
 * asks for a fetch, and each result replaces both the local copy and the adapter contents. The
 * adapter calls onChecked on each tap, which will not turn off the last enabled category and
 * builds a snackbar message instead.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.recyclerview.widget.SimpleItemAnimator

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentTvShowCategoriesSettingPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.NewSelectCategoryAdapter
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

import kotlin.LazyThreadSafetyMode

class TvShowCategoriesSettingPageFragment : AbsSettingsPageFragment(
    R.layout.fragment_tv_show_categories_setting_page
) {

    private val binding by viewBinding(FragmentTvShowCategoriesSettingPageBinding::bind)

    override val currentPageId: PageId
        get() = PageId.TV_SHOW_CATEGORIES

    /**
     * Holds the latest categories received, so onChecked can count enabled ones across the whole list and
     * saveCategories sends all of them, not only the tapped one.
     */
    private val tvShowCategories: MutableList<Category> = mutableListOf()

    /**
     * Created on first use without synchronisation, and it forwards focus events for each
     * component to onFocusColor with the branding colour.
     */
    private val selectCategoryAdapter: NewSelectCategoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NewSelectCategoryAdapter(::onChecked).also {
            it.onFocusColor = { _, componentId ->
                onFocusColor(this, brandingColor, componentId)
            }
        }
    }

    override fun initViewModels() {
        with(viewModel) {
            // Loading state is not shown on this page
            tvShowCategoryLiveData.handle(this@TvShowCategoriesSettingPageFragment, ::onCategories) { }
            fetchTvShowCategories()
        }
    }

    override fun initViews() {
        super.initViews()

        binding.contentTvShowCategories.clipToOutline = false

        with(binding.categoriesRecycler) {
            scrollDelay = SCROLL_DELAY
            adapter = selectCategoryAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The list clips to the outline from ScrollOutlineProvider, while the surrounding
            // container was left unclipped above.
            outlineProvider = ScrollOutlineProvider
            clipToOutline = true
        }
    }

    /**
     * Focus goes to the content container, and the focus change is reported against the categories
     * recycler component.
     */
    override fun onPageSelected() {
        binding.contentTvShowCategories.requestFocus()
        onPageFocusChanged(true, ComponentId.TV_SHOW_CATEGORIES_RECYCLER)
    }

    override fun onPageUnselected() {
        binding.contentTvShowCategories.clearFocus()
    }

    private fun onCategories(categories: List<Category>) {
        // The list is cleared before refilling, so a repeated emission replaces the old items
        // rather than appending duplicates.
        tvShowCategories.clear()
        tvShowCategories += categories
        selectCategoryAdapter.update(categories)
    }

    // At least one category has to stay enabled
    private fun onChecked(item: Category): Boolean {
        // Example: with 3 enabled, any tap flips the item and saves. With 1 enabled, tapping it is
        // refused and returns false, while tapping a disabled one enables it and saves. With 0
        // enabled, the tap falls to the else branch and enables the item. The Boolean goes back to
        // the adapter callback, and true means the state changed.
        val enabledItems = tvShowCategories.filter { it.isEnabled }

        return when {
            enabledItems.count() > 1 -> {
                item.isEnabled = (item.isEnabled.not())
                saveCategories()
                true
            }
            item.isEnabled -> {
                SnackBarUtils.Builder(requireContext())
                    .apply { setMessageResId(R.string.select_categories_toast_message) }
                    .build()
                false
            }
            else -> {
                item.isEnabled = true
                saveCategories()
                true
            }
        }
    }

    private fun saveCategories() {
        // Sends every category, including the item that onChecked just changed in place.
        viewModel.updateTvShowCategories(tvShowCategories)
    }

    companion object {
        private const val SCROLL_DELAY = 50L
    }
}
