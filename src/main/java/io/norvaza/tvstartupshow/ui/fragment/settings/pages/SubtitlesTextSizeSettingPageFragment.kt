/*
 * A radio-group page for choosing the subtitle font size. The base class builds one radio button
 * per value from createDataList. It preselects the index from findSelectedItem and routes checks
 * to checkedChangeListener, which writes the chosen size to viewModel.subtitlesFontSize. Buttons
 * show the bare number and take the branding focus color when one is set.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup

import com.google.android.material.radiobutton.MaterialRadioButton

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class SubtitlesTextSizeSettingPageFragment : AbsRadioGroupSettingsPageFragment<Int>(R.string.settings_subtitles_size) {

    override val currentPageId = PageId.SUBTITLES_TEXT_SIZE

    override fun createDataList(): Collection<Int> {
        // This is an inclusive range from integer resources. For example, a min of 20 and a max of
        // 24 gives [20, 21, 22, 23, 24].
        return (resources.getInteger(R.integer.subtitles_min_font_size)..resources.getInteger(R.integer.subtitles_max_font_size)).toList()
    }

    override val checkedChangeListener = RadioGroup.OnCheckedChangeListener { _, i ->
        viewModel.subtitlesFontSize = data[i]
    }

    override fun createRadioButton(index: Int, data: Int): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            BrandingUtils.color?.let { onFocusColor(it) }
            isAllCaps = false
            text = data.toString()
        }
    }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(
                true,
                ComponentId.SUBTITLES_RECYCLER
        )
    }

    /**
     * This returns the index of the current font size. If that size is not in the list,
     * firstOrNull gives null and indexOf returns -1.
     */
    override fun findSelectedItem(items: List<Int>): Int {
        return items.indexOf(items.firstOrNull { item ->
            item == viewModel.subtitlesFontSize
        })
    }

}
