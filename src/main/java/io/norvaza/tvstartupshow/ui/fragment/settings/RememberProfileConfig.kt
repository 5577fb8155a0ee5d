package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

/**
 * The remember profile entry opens the remember profile page: one switch, followed by its empty page.
 */
internal object RememberProfileConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(PageId.REMEMBER_PROFILE) {
            component(ComponentId.REMEMBER_PROFILE_SWITCH) { nextEmpty(PageId.REMEMBER_PROFILE_EMPTY) }
        }
    }
}
