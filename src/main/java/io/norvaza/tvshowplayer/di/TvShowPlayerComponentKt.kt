/*
 * Fetches the shared player component from the host activity; the cast fails unless that activity
 * implements TvShowPlayerComponentHolder.
 */
@file:JvmName("TvShowPlayerComponentKt")

package io.norvaza.tvshowplayer.di

import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvshowplayer.interfaces.TvShowPlayerComponentHolder

fun AbsFragment.getActivityTvShowPlayerComponent(): TvShowPlayerComponent {
    return (activity as TvShowPlayerComponentHolder).tvShowPlayerComponent
}
