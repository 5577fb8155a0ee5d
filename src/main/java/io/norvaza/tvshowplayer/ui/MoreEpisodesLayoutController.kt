/*
 * Supplies default methods that slide a pair of views into or out of sight by their own heights,
 * moving the top view along the top edge and the bottom view along the bottom edge.
 */
package io.norvaza.tvshowplayer.ui

import android.view.View
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateHideToTopByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromTopByHeight

interface MoreEpisodesLayoutController {

    fun hideMoreEpisodesLayoutWithAnimation(
        episodesTopController: View,
        episodesBottomController: View,
        onEndCallback: () -> Unit = {}
    ) {
        episodesTopController.animateHideToTopByHeight()
        // Only the bottom view's animation runs onEndCallback; the top view's call, made first,
        // takes no callback.
        episodesBottomController.animateHideToBottomByHeight {
            onEndCallback()
        }
    }

    fun showMoreEpisodesLayoutWithAnimation(
        episodesTopController: View,
        episodesBottomController: View,
        onEndCallback: () -> Unit = {}
    ) {
        episodesTopController.animateShowFromTopByHeight()
        episodesBottomController.animateShowFromBottomByHeight {
            onEndCallback()
        }
    }
}
