/*
 * Settings page for picking which app category opens as the home page, with one radio button per
 * AppCategory value. createDataList supplies the categories, findSelectedItem gives the position
 * of the stored one, and checkedChangeListener writes a newly checked category into
 * viewModel.appCategory.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup

import com.google.android.material.radiobutton.MaterialRadioButton

import io.norvaza.core.enums.AppCategory
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class DefaultHomeSettingPageFragment :
    AbsRadioGroupSettingsPageFragment<AppCategory>(R.string.settings_default_home_page) {

    override val currentPageId: PageId
        get() = PageId.DEFAULT_HOME_PAGE

    /**
     * The checked id is used directly as an index into data, so each button's id must equal its
     * list position.
     */
    override val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, id ->
            viewModel.appCategory = data[id]
        }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(true, ComponentId.DEFAULT_HOME_PAGE_RECYCLER)
    }

    override fun createRadioButton(index: Int, data: AppCategory): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            // The focus tint is applied only when a branding color is set; otherwise the button
            // keeps its default look.
            BrandingUtils.color?.let { onFocusColor(this, it) }
            isAllCaps = false
            text = getString(data.titleResId)
        }
    }

    override fun createDataList(): Collection<AppCategory> {
        return AppCategory.values().toList()
    }

    override fun findSelectedItem(items: List<AppCategory>): Int {
        // Returns -1 when the stored category is not in the list.
        return items.indexOf(viewModel.appCategory)
    }
}
