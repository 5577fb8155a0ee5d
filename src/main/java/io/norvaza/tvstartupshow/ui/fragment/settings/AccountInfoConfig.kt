package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

/**
 * The account info entry shows the about page, which has no components.
 */
internal object AccountInfoConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.nextEmpty(PageId.ABOUT)
    }
}
