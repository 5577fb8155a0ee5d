package io.norvaza.core.viewmodel

import io.norvaza.core.error.DataErrorType
import io.norvaza.data.entity.Language
import io.norvaza.data.entity.user.Profile

/**
 * What the settings pages show: the active profile's settings, the audio languages to choose from
 * and the account's profiles.
 */
data class SettingsScreenState(
    val isLoading: Boolean,
    val settings: Profile.ProfileSettings?,
    val languages: List<Language>,
    val error: DataErrorType?,
    val profiles: List<Profile> = emptyList(),
)
