package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

/**
 * The save login entry opens the save login page: one switch, built by SaveLoginEmptyComponent.
 */
internal object SaveLogInConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(PageId.SAVE_LOGIN) {
            component(ComponentId.SAVE_LOGIN_SWITCH, SaveLoginEmptyComponent)
        }
    }
}
