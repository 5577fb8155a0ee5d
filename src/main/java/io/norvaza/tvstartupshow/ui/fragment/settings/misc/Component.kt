package io.norvaza.tvstartupshow.ui.fragment.settings.misc

/**
 * An entry of a settings page; nextPageId is the page that opens beside it when it takes focus, null
 * when it opens none.
 */
class Component(
    val id: ComponentId,
    val nextPageId: PageId?
)
