package io.norvaza.tvstartupshow.di.action

import io.norvaza.core.di.actions.tv.GoToSettingsAction
import javax.inject.Inject

/**
 * Implementation of GoToSettingsAction interface, which declares no member.
 */
class GoToSettingsActionImpl @Inject constructor() : GoToSettingsAction
