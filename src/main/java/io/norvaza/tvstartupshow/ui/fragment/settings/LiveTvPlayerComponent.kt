package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * Content of PageId.LIVE_TV_PLAYER, reached from PlayerSettingsPage; holds only the live TV player
 * recycler.
 */
internal object LiveTvPlayerComponent : (SettingsNavigationGraphBuilder.SettingPageBuilder) -> Unit {
    override fun invoke(pageBuilder: SettingsNavigationGraphBuilder.SettingPageBuilder): Unit = pageBuilder.component(
        ComponentId.LIVE_TV_PLAYER_RECYCLER, LivePlayerNextEmpty
    )
}
