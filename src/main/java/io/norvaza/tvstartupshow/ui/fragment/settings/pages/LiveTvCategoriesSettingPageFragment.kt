/*
 * Settings page that lists live TV categories as checkable rows and saves each toggle through the
 * view model. initViewModels subscribes to liveTvCategoryLiveData before it calls
 * fetchLiveTvCategories. Each emission replaces liveTvCategories and refills the adapter. The
 * adapter calls onChecked on a toggle, which flips isEnabled and then sends the whole
 * liveTvCategories list to updateLiveTvCategories. The last enabled category cannot be turned off.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.recyclerview.widget.SimpleItemAnimator

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentLiveTvCategoriesSettingPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.NewSelectCategoryAdapter
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class LiveTvCategoriesSettingPageFragment : AbsSettingsPageFragment(R.layout.fragment_live_tv_categories_setting_page) {

    private val binding by viewBinding(FragmentLiveTvCategoriesSettingPageBinding::bind)

    override val currentPageId = PageId.LIVE_TV_CATEGORIES

    /**
     * Local copy of the latest emitted categories; onChecked counts enabled items here, and
     * saveCategories sends this list.
     */
    private val liveTvCategories = mutableListOf<Category>()

    /**
     * NONE skips synchronisation, which assumes the adapter is only accessed from one thread; the
     * focus tint uses the page's brandingColor.
     */
    private val selectCategoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NewSelectCategoryAdapter(::onChecked).apply {
            onFocusColor = { _, id ->
                this@LiveTvCategoriesSettingPageFragment.onFocusColor(this, brandingColor, id)
            }
        }
    }

    override fun initViewModels() {
        with(viewModel) {
            liveTvCategoryLiveData.handle(this@LiveTvCategoriesSettingPageFragment, ::onCategories) { }
            fetchLiveTvCategories()
        }
    }

    override fun initViews() {
        super.initViews()

        binding.contentLiveTvCategories.setClipToOutline(false)

        binding.categoriesRecycler.apply {
            scrollDelay = SCROLL_DELAY
            adapter = selectCategoryAdapter
            (itemAnimator as? SimpleItemAnimator)?.let { animator ->
                animator.supportsChangeAnimations = false
            }
            outlineProvider = ScrollOutlineProvider
            clipToOutline = true
        }
    }

    override fun onPageSelected() {
        binding.contentLiveTvCategories.requestFocus()
        onPageFocusChanged(true, ComponentId.LIVE_TV_CATEGORIES_RECYCLER)
    }

    override fun onPageUnselected() {
        binding.contentLiveTvCategories.clearFocus()
    }

    private fun onCategories(categories: List<Category>) {
        liveTvCategories.clear()
        liveTvCategories.addAll(categories)

        selectCategoryAdapter.update(categories)
    }

    /**
     * Returns whether the toggle took effect. With more than one enabled category, any item flips;
     * with one or none enabled, only enabling is allowed. Example: with two enabled, unchecking
     * one gives a count of 2, so it flips; unchecking the last one then sees a count of 1 and is
     * refused with false.
     */
    private fun onChecked(item: Category): Boolean {
        val activeCategoriesCount = liveTvCategories.count { it.isEnabled }

        if (activeCategoriesCount > 1) {
            item.isEnabled = item.isEnabled.not()
            saveCategories()
            return true
        }

        if (item.isEnabled) {
            // At least one category has to stay enabled
            SnackBarUtils.Builder(requireContext())
                .apply { setMessageResId(R.string.select_categories_toast_message) }
                .build()
            return false
        } else {
            item.isEnabled = true

            saveCategories()
        }

        return true
    }

    private fun saveCategories() {
        viewModel.updateLiveTvCategories(liveTvCategories)
    }

    companion object {
        private const val SCROLL_DELAY = 50L
    }
}
