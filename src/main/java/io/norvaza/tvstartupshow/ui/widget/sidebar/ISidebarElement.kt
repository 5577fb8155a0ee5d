package io.norvaza.tvstartupshow.ui.widget.sidebar

/**
 * One entry of the [Sidebar]: the sidebar marks the entry it shows as selected (active), the one
 * the remote's up and down keys are on (focused), and switches all entries between the compact
 * and the open width.
 */
interface ISidebarElement {
    var active: Boolean

    var focused: Boolean

    var compact: Boolean
}
