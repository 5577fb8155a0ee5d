package io.norvaza.core.di.actions.general

import android.content.Context
import io.norvaza.data.entity.livetv.LiveTvPlayObject

/**
 * Opens the player from the fake screen, which has no route of its own to the player folders.
 */
interface FakePlayerAction {
    fun playFromFakeScreen(context: Context, playObject: LiveTvPlayObject)
}
