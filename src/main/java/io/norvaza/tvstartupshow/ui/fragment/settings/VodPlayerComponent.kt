/*
 * Builds the content of the VOD_PLAYER page as one component, the VOD player recycler.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * Reached from PlayerSettingsPage's VOD_PLAYER lambda; VodPlayerNextEmpty is the block that ends
 * this branch.
 */
internal object VodPlayerComponent : (SettingsNavigationGraphBuilder.SettingPageBuilder) -> Unit {
    override fun invoke(pageBuilder: SettingsNavigationGraphBuilder.SettingPageBuilder) = pageBuilder.component(
        ComponentId.VOD_PLAYER_RECYCLER, VodPlayerNextEmpty
    )
}
