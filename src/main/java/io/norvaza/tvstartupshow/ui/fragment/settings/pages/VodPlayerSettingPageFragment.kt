/*
 * Radio-group page for choosing the PlayerType used by the VOD player. The base class builds one
 * button per value from createDataList and checks the index that findSelectedItem returns.
 * Checking a button writes the matching type straight into viewModel.vodPlayerType.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup

import com.google.android.material.radiobutton.MaterialRadioButton

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class VodPlayerSettingPageFragment : AbsRadioGroupSettingsPageFragment<PlayerType>(
    R.string.settings_subtitle_vod_player
) {

    override val currentPageId: PageId
        get() = PageId.VOD_PLAYER

    override val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            viewModel.vodPlayerType = data[checkedId]
        }

    override fun onPageSelected() {
        super.onPageSelected()

        onPageFocusChanged(true, ComponentId.VOD_PLAYER_RECYCLER)
    }

    override fun createDataList(): Collection<PlayerType> = PlayerType.values().asList()

    override fun findSelectedItem(items: List<PlayerType>): Int {
        // Compares by identity with the stored enum value, and returns -1 when nothing matches.
        return items.indexOfFirst { it === viewModel.vodPlayerType }
    }

    override fun createRadioButton(index: Int, data: PlayerType): MaterialRadioButton {
        return super.createRadioButton(index, data).also {
            // The focus colour is applied only when a branding colour is set.
            BrandingUtils.color?.let { brandingColor ->
                onFocusColor(it, brandingColor)
            }
            it.isAllCaps = false
            // The label is the enum value's toString.
            it.text = data.toString()
        }
    }
}
