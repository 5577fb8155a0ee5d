/*
 * Passes each profile action state to the activity; invoke suspends in collectLatest until the
 * flow completes rather than launching into the given scope.
 */
package io.norvaza.tvstartupshow.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ProfileStateCollector(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.profileViewModel.actionStateFlow.collectLatest {
            activity.updateProfileState(it)
        }
    }
}
