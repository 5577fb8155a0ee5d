package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

/**
 * The app language entry opens the language page, built by LanguageRecyclerPage.
 */
internal object AppLanguageConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(
            PageId.LANGUAGE,
            LanguageRecyclerPage,
        )
    }
}
