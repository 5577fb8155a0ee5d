/*
 * Component config that closes the animation branch: it calls nextEmpty with SECOND_EMPTY_FRAGMENT
 * instead of gotoPage and passes no further page config.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object SecondEmptyConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.nextEmpty(PageId.SECOND_EMPTY_FRAGMENT)
    }
}
