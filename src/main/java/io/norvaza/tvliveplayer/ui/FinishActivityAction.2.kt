/*
 * Calls finishActivity on the given fragment each time it is invoked, as a no-argument callback.
 */
package io.norvaza.tvliveplayer.ui

class FinishActivityAction(private val fragment: LiveTvVLCPlayerFragment):(()-> Unit) {
    override fun invoke() {
        fragment.finishActivity()
    }
}
