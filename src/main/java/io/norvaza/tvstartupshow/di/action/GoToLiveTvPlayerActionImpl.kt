package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToLiveTvPlayerAction
import io.norvaza.tvstartupshow.objects.PlayerUtils
import javax.inject.Inject

/**
 * Implementation of the GoToLiveTvPlayerAction interface.
 * This class provides a way to navigate to the Live TV Player with a specific Live TV ID.
 */
class GoToLiveTvPlayerActionImpl @Inject constructor(

) : GoToLiveTvPlayerAction {
    /**
     * Navigates to the Live TV Player with a specific Live TV ID.
     * This method starts playback of the selected Live TV content.
     *
     * @param context The context from which the navigation is triggered.
     * @param liveTvId The ID of the Live TV content to be played.
     */
    override fun navigate(context: Context, liveTvId: String) =
        PlayerUtils.play(context, liveTvId)
}
