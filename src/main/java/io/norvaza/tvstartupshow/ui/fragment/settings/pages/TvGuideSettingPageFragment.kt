/*
 * TV guide settings page with an autoplay switch and a text size row inside a FocusLinearLayout.
 * initViews adds a global focus listener that keeps the layout's lastSelectedPos on the id of the
 * last focused view, and onDestroyView removes it. Selecting the page moves focus into the layout,
 * and unselecting it clears that focus. The autoplay switch writes viewModel.autoplayPreview
 * except for trial accounts. The text size row shows the label for viewModel.tvGuideTextSize and
 * is set again on every resume.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.View
import android.view.ViewTreeObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.data.enumes.TvGuideFontSize
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSettingPageTvGuideBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

class TvGuideSettingPageFragment : AbsSettingsPageFragment(R.layout.fragment_setting_page_tv_guide) {

    private val binding by viewBinding(FragmentSettingPageTvGuideBinding::bind)

    override val currentPageId: PageId
        get() = PageId.TV_GUIDE_SETTINGS

    /**
     * Runs for focus changes anywhere in the window; when focus is lost and newFocus is null, the
     * last id is kept rather than overwritten.
     */
    private val focusListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { _: View?, newFocus: View? ->
            view?.findViewById<FocusLinearLayout>(R.id.content_tv_guide_settings)?.apply {
                lastSelectedPos = newFocus?.id ?: lastSelectedPos
            }
        }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, while the binding can still reach the view, so the
        // listener does not outlive this view.
        binding.contentTvGuideSettings.viewTreeObserver?.removeOnGlobalFocusChangeListener(
            focusListener
        )
        super.onDestroyView()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        binding.contentTvGuideSettings.requestFocus()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        binding.contentTvGuideSettings.clearFocus()
    }

    override fun initViews() {
        super.initViews()
        binding.contentTvGuideSettings.apply {
            // Starts from the layout's own id, so lastSelectedPos has a value before any child
            // gets focus.
            lastSelectedPos = id
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }
        binding.autoPlayChannels.apply {
            onFocusColor(this, brandingColor, ComponentId.AUTOPLAY_CHANNELS_SWITCH)
            isChecked = viewModel.autoplayPreview
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isTrialAccount()) {
                    buttonView.isChecked = false
                    showForSubscribersOnlyDialog(context)
                    return@setOnCheckedChangeListener
                }

                viewModel.autoplayPreview = isChecked
                buttonView.isChecked = isChecked
            }
        }
        binding.tvGuideTextSize.apply {
            onFocusColor(this, brandingColor, ComponentId.TEXT_SIZE)
            val stringId = when (viewModel.tvGuideTextSize) {
                TvGuideFontSize.SMALL -> R.string.settings_small_tv_guide_size
                TvGuideFontSize.MEDIUM -> R.string.settings_medium_tv_guide_size
                TvGuideFontSize.LARGE -> R.string.settings_large_tv_guide_size
            }
            rightText = getString(stringId)
        }
    }

    /**
     * Sets the label again, so a size changed while this page was paused shows on return; the
     * mapping is the same as in initViews.
     */
    override fun onResume() {
        super.onResume()
        binding.tvGuideTextSize.apply {
            val stringId = when (viewModel.tvGuideTextSize) {
                TvGuideFontSize.SMALL -> R.string.settings_small_tv_guide_size
                TvGuideFontSize.MEDIUM -> R.string.settings_medium_tv_guide_size
                TvGuideFontSize.LARGE -> R.string.settings_large_tv_guide_size
            }
            rightText = getString(stringId)
        }
    }
}
