package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

/**
 * The player settings entry opens the player settings page, built by PlayerSettingsPage.
 */
internal object PlayerSettingsConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(
            PageId.PLAYER_SETTINGS,
            PlayerSettingsPage,
        )
    }
}
