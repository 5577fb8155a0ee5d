package io.norvaza.core.utils

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

object ColorTransparencyUtils {

    private const val MAX_ALPHA = 255

    /**
     * Replaces the colour's alpha with [opacity], a fraction from 0 (clear) to 1 (opaque); values
     * outside that range are clamped. For example, black at 0.8 gives 0xCC000000.
     */
    @ColorInt
    fun setOpacity(@ColorInt color: Int, opacity: Float): Int =
        ColorUtils.setAlphaComponent(color, (opacity.coerceIn(0f, 1f) * MAX_ALPHA).roundToInt())
}
