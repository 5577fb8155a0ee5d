package io.norvaza.tvfakescreen.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.tvfakescreen.R

/**
 * The outline of a channel card on the fake screen: its bounds with the default rounded corners,
 * so the focus shadow follows the card.
 */
class FakeScreenOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, view.getDimensionFloat(R.dimen.default_corner_radius))
    }
}
