/*
 * Callback that switches to a sport player for an event, with an optional player type and a flag
 * telling whether another player came before it.
 */
package io.norvaza.tvsportplayer.interfaces

import io.norvaza.data.entity.SportEvent
import io.norvaza.data.enumes.PlayerType

interface ChangeSportPlayerListener {
    fun setupSportPlayerFragment(sportEvent: SportEvent, playerType: PlayerType?, showFromOtherPlayer: Boolean)
}
