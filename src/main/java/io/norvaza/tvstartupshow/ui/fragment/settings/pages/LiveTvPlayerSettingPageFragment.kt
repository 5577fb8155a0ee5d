/*
 * Radio-group settings page for choosing the live TV player; it offers every PlayerType and writes
 * the choice to viewModel.liveTvPlayerType. The base class builds buttons from createDataList,
 * checks the one that findSelectedItem returns, and reports changes through checkedChangeListener.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class LiveTvPlayerSettingPageFragment :
    AbsRadioGroupSettingsPageFragment<PlayerType>(R.string.settings_subtitle_live_tv_player) {

    override val currentPageId = PageId.LIVE_TV_PLAYER

    /**
     * The checked id is used directly as an index into data, so button ids must match list
     * positions.
     */
    override val checkedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkId ->
        viewModel.liveTvPlayerType = data[checkId]
    }

    override fun onPageSelected() {
        super.onPageSelected()

        onPageFocusChanged(true, ComponentId.LIVE_TV_PLAYER_RECYCLER)
    }

    override fun createDataList(): Collection<PlayerType> = PlayerType.values().toList()

    override fun findSelectedItem(items: List<PlayerType>): Int {
        // Yields -1 when no entry equals the stored type.
        return items.indexOf(items.find { it == viewModel.liveTvPlayerType })
    }

    override fun createRadioButton(index: Int, data: PlayerType) =
        super.createRadioButton(index, data).apply {
            // The button is tinted only when a branding colour is set.
            BrandingUtils.color?.let { brandingColor ->
                onFocusColor(brandingColor)
            }
            isAllCaps = false

            text = data.toString()
        }
}
