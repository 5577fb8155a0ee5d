package io.norvaza.tvstartupshow.ui.fragment.settings.misc

/**
 * A settings page of the navigation graph: its id and its components in the order they were declared.
 */
class SettingPage(
    val id: PageId,
    val components: List<Component>
) {
    /**
     * Returns null when the page has no component with this id.
     */
    fun get(componentId: ComponentId): Component? = components.firstOrNull { it.id == componentId }
}
