/*
 * Settings page for choosing the default My List category, offering every MyListCategory value as
 * a radio button labelled with its mapped string resource. The stored viewModel.myListCategory
 * decides which button is checked, and checking another button writes that category back.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup

import com.google.android.material.radiobutton.MaterialRadioButton

import io.norvaza.core.utils.mapStringRes
import io.norvaza.data.enumes.MyListCategory
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class DefaultMyListSettingPageFragment :
    AbsRadioGroupSettingsPageFragment<MyListCategory>(R.string.settings_my_list_page) {

    override val currentPageId: PageId
        get() = PageId.DEFAULT_MY_LIST_PAGE

    /**
     * The checked id doubles as the index into data, so button ids must match list positions.
     */
    override val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, id ->
            viewModel.myListCategory = data[id]
        }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(true, ComponentId.DEFAULT_MY_LIST_CATEGORY_RECYCLER)
    }

    override fun createRadioButton(index: Int, data: MyListCategory): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            // Unlike the home page, this page applies the branding color to every button without
            // checking for null.
            onFocusColor(this, brandingColor)
            isAllCaps = false
            text = getString(data.mapStringRes())
        }
    }

    override fun createDataList(): Collection<MyListCategory> {
        return MyListCategory.values().toList()
    }

    override fun findSelectedItem(items: List<MyListCategory>): Int {
        // Returns -1 when the stored category is absent from the list.
        return items.indexOf(viewModel.myListCategory)
    }
}
