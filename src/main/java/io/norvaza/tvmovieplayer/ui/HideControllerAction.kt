/*
 * Hides the custom player controller with its animation, if a controller exists.
 */
package io.norvaza.tvmovieplayer.ui

class HideControllerAction(private val fragment: MovieVLCPlayerFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.customPlayerController?.hideControllerWithAnimation()
    }
}
