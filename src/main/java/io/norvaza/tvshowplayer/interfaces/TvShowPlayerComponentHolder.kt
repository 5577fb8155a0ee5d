/*
 * Implemented by the host activity so fragments can reach the shared player component.
 */
package io.norvaza.tvshowplayer.interfaces

import io.norvaza.tvshowplayer.di.TvShowPlayerComponent

interface TvShowPlayerComponentHolder {
    val tvShowPlayerComponent: TvShowPlayerComponent
}
