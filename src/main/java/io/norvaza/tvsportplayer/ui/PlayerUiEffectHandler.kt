/*
 * Handles player side effects from the view model and reacts to only one of them.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvsportplayer.ui.effect.SportPlayerSideEffect

internal class PlayerUiEffectHandler(private val fragment: SportPlayerFragment) :
    suspend (SportPlayerSideEffect) -> Unit {
    override suspend fun invoke(effect: SportPlayerSideEffect) {
        // ShowResizeSnackBar shows its resize mode's snackbar on the fragment; any other effect
        // falls to the else branch and does nothing.
        when (effect) {
            is SportPlayerSideEffect.ShowResizeSnackBar -> effect.resizeMode.showSnackBar(fragment)

            else -> Unit
        }
    }
}
