/*
 * Material card that derives one side from the other using an aspect ratio read from attributes.
 * At creation it also sets the shadow color, a round-rect outline and a transparent ripple.
 * onMeasure replaces the height spec (BY_WIDTH) or the width spec (BY_HEIGHT) with an exact size,
 * and focus changes are passed on to setFocusElevation.
 */
package io.norvaza.tvcoreui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.google.android.material.card.MaterialCardView
import io.norvaza.tvcoreui.R
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import kotlin.math.roundToInt

class ProportionalMaterialCardView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr){
    private var measureType = MeasureType.BY_WIDTH
    private var aspectRatio = 1F

    init {
        // With a null context the attributes are skipped and the defaults BY_WIDTH and 1F stay.
        context?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProportionalMaterialCardView)
            typedArray?.apply {
                try {
                    // A value of 0 or a missing attribute picks BY_WIDTH; any other value picks
                    // BY_HEIGHT.
                    measureType = if (getInt(R.styleable.ProportionalMaterialCardView_measureType, 0) == 0) {
                        MeasureType.BY_WIDTH
                    } else {
                        MeasureType.BY_HEIGHT
                    }

                    getString(R.styleable.ProportionalMaterialCardView_aspectRatio)?.let {
                        aspectRatio = it.toAspectRatioCoefficient()
                    }
                } finally {
                    recycle()
                }
            }
        }

        applyShadowColor()
        outlineProvider = RoundRectOutlineProvider
        rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
    }

    /**
     * Parses "w:h" into w/h, so "16:9" gives about 1.78. Text with no second part, or with a part
     * that is not a number, throws and falls back to 1F.
     */
    private fun String.toAspectRatioCoefficient(): Float {
        return try {
            val result = this.split(":").map(String::toFloat)
            result[0] / result[1]
        } catch (ex: Exception) {
            1F
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = widthMeasureSpec
        var height = heightMeasureSpec

        if (measureType == MeasureType.BY_WIDTH) {
            // The incoming size is used whatever its mode. For example, a width of 320 with "16:9"
            // gives an exact height of 180.
            height = View.MeasureSpec.makeMeasureSpec(
                (View.MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).roundToInt(),
                View.MeasureSpec.EXACTLY
            )
        }


        if (measureType == MeasureType.BY_HEIGHT) {
            // Width becomes height divided by aspectRatio. For example, a height of 200 with "1:2"
            // (0.5) gives an exact width of 400.
            width = View.MeasureSpec.makeMeasureSpec(
                (View.MeasureSpec.getSize(heightMeasureSpec) / aspectRatio).roundToInt(),
                View.MeasureSpec.EXACTLY
            )
        }

        super.onMeasure(width, height)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // setFocusElevation runs after the superclass has updated the focus state.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setFocusElevation(gainFocus)
    }

    private enum class MeasureType {
        BY_WIDTH,
        BY_HEIGHT
    }
}
