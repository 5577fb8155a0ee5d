/*
 * Starts view model work in two sibling coroutines so neither blocks the other.
 */
package io.norvaza.tvstartupshow.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private fun MainActivity.initViewModelScopeBlock(scope: CoroutineScope) {
    scope.launch {
        initViewModelFirstTask()
    }

    scope.launch {
        // collectLatest cancels a still-running update when a newer settings state arrives.
        settingsViewModel.settingsScreenStateFlow.collectLatest(::updateProfileSettings)
    }
}
