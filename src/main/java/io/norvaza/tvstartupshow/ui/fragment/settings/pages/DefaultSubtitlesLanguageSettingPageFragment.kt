/*
 * Settings page for the default subtitles language, listing the strings of the subtitles_languages
 * array as radio buttons. Matching is by exact string: the button whose text equals
 * viewModel.subtitlesLanguage is checked, and checking a button stores that same string back.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup

import com.google.android.material.radiobutton.MaterialRadioButton

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class DefaultSubtitlesLanguageSettingPageFragment :
    AbsRadioGroupSettingsPageFragment<String>(R.string.dialog_subtitles) {

    override val currentPageId: PageId
        get() = PageId.DEFAULT_SUBTITLES_LANGUAGE

    override val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, id ->
            viewModel.subtitlesLanguage = data[id]
        }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(true, ComponentId.SUBTITLES_DEFAULT_LANGUAGE_RECYCLER)
    }

    override fun createDataList(): Collection<String> {
        return resources.getStringArray(R.array.subtitles_languages).toList()
    }

    override fun findSelectedItem(items: List<String>): Int {
        // indexOf compares whole strings, so a stored value outside the array gives -1.
        return items.indexOf(viewModel.subtitlesLanguage)
    }

    override fun createRadioButton(index: Int, data: String): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            onFocusColor(this, brandingColor)
            isAllCaps = false
            text = data
        }
    }
}
