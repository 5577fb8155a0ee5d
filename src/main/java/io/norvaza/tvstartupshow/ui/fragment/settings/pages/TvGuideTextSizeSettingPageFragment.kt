/*
 * Radio list page for the TV guide font size, with one button per TvGuideFontSize constant in
 * declaration order. findSelectedItem checks the constant equal to viewModel.tvGuideTextSize.
 * Checking a button writes the matching constant back to the view model.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.data.enumes.TvGuideFontSize
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class TvGuideTextSizeSettingPageFragment : AbsRadioGroupSettingsPageFragment<TvGuideFontSize>(R.string.settings_subtitles_size) {

    override val currentPageId: PageId
        get() = PageId.TV_GUIDE_TEXT_SIZE

    override val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            viewModel.tvGuideTextSize = data[checkedId]
        }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(true, ComponentId.TEXT_SIZE_RECYCLER)
    }

    override fun createRadioButton(index: Int, data: TvGuideFontSize): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            // The focus colour is applied only when BrandingUtils returns a colour; on null, no
            // focus colour is set here.
            BrandingUtils.getColor()?.let {
                onFocusColor(this, it)
            }
            isAllCaps = false
            val stringId = when(data) {
                TvGuideFontSize.SMALL -> R.string.settings_small_tv_guide_size
                TvGuideFontSize.MEDIUM -> R.string.settings_medium_tv_guide_size
                TvGuideFontSize.LARGE -> R.string.settings_large_tv_guide_size
            }
            text = getString(stringId)
        }
    }

    override fun createDataList() = TvGuideFontSize.values().toList()

    override fun findSelectedItem(items: List<TvGuideFontSize>) =
        items.indexOf(viewModel.tvGuideTextSize)
}
