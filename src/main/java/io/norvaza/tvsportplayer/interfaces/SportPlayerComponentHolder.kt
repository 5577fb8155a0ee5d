/*
 * Implemented by an activity that owns the sport player component its fragments inject from.
 */
package io.norvaza.tvsportplayer.interfaces

import io.norvaza.tvsportplayer.di.SportPlayerComponent

interface SportPlayerComponentHolder {
    val sportPlayerComponent: SportPlayerComponent
}
