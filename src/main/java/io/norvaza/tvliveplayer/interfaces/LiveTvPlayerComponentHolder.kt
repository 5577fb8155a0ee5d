/*
 * Implemented by the activity that keeps the live player component.
 */
package io.norvaza.tvliveplayer.interfaces

import io.norvaza.tvliveplayer.di.LiveTvPlayerComponent

interface LiveTvPlayerComponentHolder {
    val liveTvPlayerComponent: LiveTvPlayerComponent
}
