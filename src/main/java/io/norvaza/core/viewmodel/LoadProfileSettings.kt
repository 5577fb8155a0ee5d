/*
 * Private suspending extension that lets SettingsViewModel read profile settings straight from its
 * settingsRepository, returned as StatefulData.
 */
package io.norvaza.core.viewmodel

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.user.Profile

private suspend fun SettingsViewModel.loadProfileSettings(): StatefulData<Profile.ProfileSettings?> =
    settingsRepository.getProfileSettings()
