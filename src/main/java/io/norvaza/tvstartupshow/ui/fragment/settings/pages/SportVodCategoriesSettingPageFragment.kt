/*
 * A settings page that lets the user switch sport VOD categories on and off in a focusable grid.
 * The view model delivers the category list, and the page keeps its own copy. Each checkbox tap
 * goes through onChecked, which changes isEnabled on the shared Category objects and sends the
 * whole list back to the view model. onChecked refuses the change that would leave no category
 * enabled.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.recyclerview.widget.SimpleItemAnimator

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvcoreui.widget.SmoothVerticalGridView
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSportVodCategoriesSettingPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.NewSelectCategoryAdapter
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

class SportVodCategoriesSettingPageFragment :
    AbsSettingsPageFragment(R.layout.fragment_sport_vod_categories_setting_page) {

    private val binding by viewBinding(FragmentSportVodCategoriesSettingPageBinding::bind)

    override val currentPageId = PageId.SPORT_VOD_CATEGORIES

    /**
     * This is the page's own copy of the last delivered list. onChecked counts enabled items here
     * and changes these same objects, and saveCategories sends this list back.
     */
    private val sportVodCategories = mutableListOf<Category>()
    /**
     * The adapter is created on first use by initViews. Its focus callback sends the adapter, the
     * branding color and the item id to the page's onFocusColor.
     */
    private val selectCategoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NewSelectCategoryAdapter(::onChecked).apply {
            onFocusColor = { _, id ->
                this@SportVodCategoriesSettingPageFragment.onFocusColor(this, brandingColor, id)
            }
        }
    }

    override fun initViewModels() {
        // Each list the view model delivers replaces the page's copy through onCategories. The
        // error callback is empty.
        viewModel.sportEventCategoryLiveData.handle(this, {
            onCategories(it)
        }) { }

        viewModel.fetchSportEventCategories()
    }

    override fun initViews() {
        super.initViews()

        // The container does not clip, so clipping is left to the grid's own scroll outline below.
        binding.contentSportVodCategories.clipToOutline = false

        // view!! throws if this runs before the fragment's view exists.
        with(view!!.findViewById<SmoothVerticalGridView>(R.id.categories_recycler)) {
            scrollDelay = SCROLL_DELAY
            adapter = selectCategoryAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            outlineProvider = ScrollOutlineProvider
            clipToOutline = true
        }
    }

    override fun onPageSelected() {
        binding.contentSportVodCategories.requestFocus()
        onPageFocusChanged(
        true,
        ComponentId.SPORT_VOD_CATEGORIES_RECYCLER
        )
    }

    override fun onPageUnselected() {
        binding.contentSportVodCategories.clearFocus()
    }

    /**
     * The list is cleared first so that categories from an earlier delivery are not counted twice
     * in onChecked.
     */
    private fun onCategories(categories: List<Category>) {
        sportVodCategories.clear()
        sportVodCategories.addAll(categories)
        selectCategoryAdapter.update(categories)
    }

    private fun onChecked(item: Category): Boolean {
        // With two or more enabled, any tap toggles. For example, with two enabled, unchecking one
        // leaves one.
        return if (sportVodCategories.count { category -> category.isEnabled } > 1) {
            item.isEnabled = !item.isEnabled

            saveCategories()

            true
        } else {
            // At least one category has to stay enabled
            if (item.isEnabled) {
                SnackBarUtils.Builder(requireContext()).apply {
                    setMessageResId(R.string.select_categories_toast_message)
                    build()
                }
                false
            } else {
                item.isEnabled = true

                saveCategories()

                true
            }
        }
    }

    private fun saveCategories() {
        viewModel.updateSportEventCategories(sportVodCategories)
    }

    companion object {
        private const val SCROLL_DELAY = 50L
    }
}
