/*
 * Fetches the movie player component from a fragment's activity, which must be attached and
 * implement MoviePlayerComponentHolder.
 */
@file:JvmName("MoviePlayerComponentKt")

package io.norvaza.tvmovieplayer.di

import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvmovieplayer.interfaces.MoviePlayerComponentHolder

fun AbsFragment.getActivityMoviePlayerComponent(): MoviePlayerComponent =
    (activity as MoviePlayerComponentHolder).moviePlayerComponent
