/*
 * Fetches the sport player component from the fragment's host activity; the cast throws if that
 * activity does not implement SportPlayerComponentHolder.
 */
@file:JvmName("SportPlayerComponentKt")

package io.norvaza.tvsportplayer.di

import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvsportplayer.interfaces.SportPlayerComponentHolder

fun AbsFragment.getActivitySportPlayerComponent(): SportPlayerComponent = (activity as SportPlayerComponentHolder).sportPlayerComponent
