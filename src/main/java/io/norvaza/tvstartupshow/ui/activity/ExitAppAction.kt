/*
 * Exits the app when invoked: clears the stored last category, finishes this activity's task
 * affinity, then terminates the process.
 */
package io.norvaza.tvstartupshow.ui.activity

import io.norvaza.core.utils.launchWithErrorHandler
import io.norvaza.tvstartupshow.ui.widget.sidebar.Sidebar
import kotlin.system.exitProcess

internal class ExitAppAction(
    private val sidebar: Sidebar,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        exitApp()
    }

    fun exitApp() {
        sidebar.launchWithErrorHandler {
            activity.settingsViewModel.appLastCategory = null
        }
        activity.finishAffinity()
        // Status 0 ends the whole process here.
        exitProcess(0)
    }
}
