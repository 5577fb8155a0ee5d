package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.general.FakePlayerAction
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.tvstartupshow.objects.PlayerUtils
import javax.inject.Inject

/**
 * Implementation of FakePlayerAction interface.
 * This class provides the implementation for navigating from a fake screen to the player.
 *
 * @constructor Constructs an instance of FakePlayerActionImpl.
 */
class FakePlayerActionImpl @Inject constructor() : FakePlayerAction {

    /**
     * Navigates from a fake screen to the player with the provided `playObject`.
     * The `playObject` is passed on to [PlayerUtils.playFromFakeScreen].
     *
     * @param context The context from which the navigation is triggered.
     * @param playObject The [LiveTvPlayObject] containing information about the TV content to be played.
     */
    override fun playFromFakeScreen(context: Context, playObject: LiveTvPlayObject) =
        PlayerUtils.playFromFakeScreen(context, playObject)
}
