/*
 * Reads the player component from the host activity; the cast throws unless it is a
 * FakePlayerComponentHolder.
 */
@file:JvmName("FakePlayerComponentKt")

package io.norvaza.tvfakeplayer.di

import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvfakeplayer.interfaces.FakePlayerComponentHolder

fun AbsFragment.getActivityFakePlayerComponent(): FakePlayerComponent =
    (activity as FakePlayerComponentHolder).fakePlayerComponent
