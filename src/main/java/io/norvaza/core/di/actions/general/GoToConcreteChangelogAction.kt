package io.norvaza.core.di.actions.general

import android.content.Context

/**
 * Opens the changelog of one version; isNewChangelog marks a version newer than the installed one.
 */
interface GoToConcreteChangelogAction {
    fun navigate(context: Context, version: String, isNewChangelog: Boolean)
}
