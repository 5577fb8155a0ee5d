/*
 * Hides the player controller with animation and does nothing when it is null.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvcoreplayer.utils.CustomPlayerController

/**
 * The controller is read through a lambda on each call, so whatever the fragment holds at that
 * moment is used.
 */
class HideControllerAction(private val controller: () -> CustomPlayerController?) : () -> Unit {
    constructor(fragment: LiveTvPlayerFragment) : this({ fragment.customPlayerController })
    constructor(fragment: LiveTvVLCPlayerFragment) : this({ fragment.customPlayerController })

    override fun invoke() {
        controller()?.hideControllerWithAnimation()
    }
}
