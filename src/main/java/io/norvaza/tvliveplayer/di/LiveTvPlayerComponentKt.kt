package io.norvaza.tvliveplayer.di

import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvliveplayer.interfaces.LiveTvPlayerComponentHolder

/**
 * Fails if the fragment is detached or its activity is not a LiveTvPlayerComponentHolder.
 */
val AbsFragment.activityLiveTvPlayerComponent: LiveTvPlayerComponent
    get() = (activity as LiveTvPlayerComponentHolder).liveTvPlayerComponent
