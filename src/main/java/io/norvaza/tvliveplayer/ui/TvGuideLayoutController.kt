/*
 * Slides the TV guide view horizontally in or out over tvGuideOpeningDuration, toward the right
 * edge when isRtl is true and the left edge otherwise. Implementers supply only the view, the
 * duration and the direction flag.
 */
package io.norvaza.tvliveplayer.ui

import android.view.View
import io.norvaza.tvcoreui.utils.animateHideToLeftByWidth
import io.norvaza.tvcoreui.utils.animateHideToRightByWidth
import io.norvaza.tvcoreui.utils.animateShowFromLeftByWidth
import io.norvaza.tvcoreui.utils.animateShowFromRightByWidth

interface TvGuideLayoutController {
    val tvGuideLayout: View?
    val tvGuideOpeningDuration: Long
    val isRtl: Boolean

    /**
     * When tvGuideLayout is null, both methods return null without animating, and onEndCallback is
     * never called.
     */
    fun hideTvGuideLayoutWithAnimation(onEndCallback: () -> Unit = {}) =
        if (isRtl) tvGuideLayout?.animateHideToRightByWidth(duration = tvGuideOpeningDuration) { onEndCallback.invoke() }
        else tvGuideLayout?.animateHideToLeftByWidth(duration = tvGuideOpeningDuration) { onEndCallback.invoke() }


    fun showTvGuideLayoutWithAnimation(onEndCallback: () -> Unit = {}) =
        if (isRtl) tvGuideLayout?.animateShowFromRightByWidth(duration = tvGuideOpeningDuration) { onEndCallback.invoke() }
        else tvGuideLayout?.animateShowFromLeftByWidth(duration = tvGuideOpeningDuration) { onEndCallback.invoke() }
}
