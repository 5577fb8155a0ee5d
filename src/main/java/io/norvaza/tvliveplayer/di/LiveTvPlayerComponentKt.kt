/*
 * Reads the component from the hosting activity, which must implement LiveTvPlayerComponentHolder
 * or the cast throws.
 */
package io.norvaza.tvliveplayer.di

import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvliveplayer.interfaces.LiveTvPlayerComponentHolder

fun AbsFragment.getActivityLiveTvPlayerComponent(): LiveTvPlayerComponent =
    (activity as LiveTvPlayerComponentHolder).liveTvPlayerComponent
