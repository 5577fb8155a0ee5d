package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

/**
 * The page is an action with a description only, so it declares no components.
 */
internal object ClearCachePage : (SettingPageBuilder) -> Unit {
    override fun invoke(page: SettingPageBuilder) = Unit
}
