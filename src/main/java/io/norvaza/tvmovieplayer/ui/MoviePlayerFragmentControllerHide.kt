/*
 * Hides the top controller with animation; it does nothing while customPlayerController is null.
 */
package io.norvaza.tvmovieplayer.ui

fun MoviePlayerFragment.hideTopController() {
    customPlayerController?.hideControllerWithAnimation()
}
