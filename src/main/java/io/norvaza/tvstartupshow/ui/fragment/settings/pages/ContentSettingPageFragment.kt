/*
 * Shows the content settings page: each row gets the branding focus color and a component id, and
 * the home page and My List rows show the current choices read from the view model. initViews
 * seeds the container's remembered position with its own id and registers a global focus listener.
 * From then on, that listener records the id of each newly focused view, and onDestroyView removes
 * it. Selecting the page hands focus to the container, unselecting clears it, and every resume
 * re-reads both right-hand texts from the view model.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.ViewTreeObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.mapStringRes
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentContentSettingPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

class ContentSettingPageFragment : AbsSettingsPageFragment(R.layout.fragment_content_setting_page) {

    private val binding by viewBinding(FragmentContentSettingPageBinding::bind)

    override val currentPageId: PageId
        get() = PageId.CONTENT_SETTINGS

    // Remembers the last focused child so focus can return to it
    private val focusListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            view?.findViewById<FocusLinearLayout>(R.id.content_settings)
                ?.run { lastSelectedPos = newFocus?.id ?: lastSelectedPos }
        }

    /**
     * Unregisters through the binding before super runs, so the observer is still reachable while
     * the view exists.
     */
    override fun onDestroyView() {
        binding.contentSettings.viewTreeObserver
            ?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        binding.contentSettings.requestFocus()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        binding.contentSettings.clearFocus()
    }

    override fun initViews() {
        super.initViews()
        // Until a child gains focus, the remembered position is the container's own id.
        binding.contentSettings.lastSelectedPos = binding.contentSettings.id
        binding.contentSettings.viewTreeObserver
            .addOnGlobalFocusChangeListener(focusListener)


        binding.movieCategories.onFocusColor(brandingColor, ComponentId.MOVIE_CATEGORIES)
        binding.tvShowCategories.onFocusColor(brandingColor, ComponentId.TV_SHOW_CATEGORIES)
        binding.sportVodCategories.onFocusColor(brandingColor, ComponentId.SPORT_VOD_CATEGORIES)
        binding.liveTvCategories.onFocusColor(brandingColor, ComponentId.LIVE_TV_CATEGORIES)

        binding.defaultHomePage.run {
            onFocusColor(brandingColor, ComponentId.DEFAULT_HOME_PAGE)
            rightText = getString(viewModel.appCategory.titleResId)

        }

        binding.defaultMyListCategory.run {
            onFocusColor(brandingColor, ComponentId.DEFAULT_MY_LIST_CATEGORY)
            rightText = getString(viewModel.myListCategory.mapStringRes())
        }

        binding.tvGuideSettings.onFocusColor(brandingColor, ComponentId.TV_GUIDE_SETTINGS)
    }

    override fun onResume() {
        super.onResume()
        // The two right-hand texts set in initViews are read from the view model again each time
        // the page resumes.
        updateData()
    }

    private fun updateData() {
        binding.defaultHomePage.rightText = getString(viewModel.appCategory.titleResId)
        val myListCategory = viewModel.myListCategory
        binding.defaultMyListCategory.rightText = getString(myListCategory.mapStringRes())
    }
}
