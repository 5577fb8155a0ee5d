@file:JvmName("SportPlayerComponentKt")

package io.norvaza.tvsportplayer.di

import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvsportplayer.interfaces.SportPlayerComponentHolder

/**
 * Throws if the fragment is detached or its activity does not implement
 * SportPlayerComponentHolder.
 */
val AbsFragment.activitySportPlayerComponent: SportPlayerComponent get() = (activity as SportPlayerComponentHolder).sportPlayerComponent
