/*
 * Declares one callback, goToContent, taking nothing and returning nothing.
 */
package io.norvaza.tvchangelog.ui.activity.base

interface ChangelogInterface {
    fun goToContent()
}
