/*
 * Draws a current-time marker: a small downward triangle at the top with a thin vertical bar below
 * it that runs to the bottom of the view, both filled in one color. The color comes from the
 * indicator_color styled attribute, red by default, and setIndicatorColor replaces it. The paint
 * picks up the color on each draw.
 */
package io.norvaza.tvguideview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

class TimeIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var indicatorColor: Int

    fun setIndicatorColor(@ColorInt color: Int) {
        indicatorColor = color
    }

    init {
        paint.isAntiAlias = true

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeIndicatorView)
        indicatorColor =
            typedArray.getColor(R.styleable.TimeIndicatorView_indicator_color, Color.RED)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = indicatorColor

        canvas?.let {
            drawIndicator(it)
        }
    }

    /**
     * Fixed pixel coordinates: the triangle spans x 0–20 over the top 10 px with its apex at
     * (10,10). The bar spans x 8–12 from y 9 to the view height, overlapping the apex by one pixel
     * so the two shapes join.
     */
    private fun drawIndicator(canvas: Canvas) {
        // Draw the triangle
        val triangle = Path()
        triangle.moveTo(10f, 10f)
        triangle.lineTo(0f, 0f)
        triangle.lineTo(20f, 0f)
        triangle.lineTo(10f, 10f)
        triangle.close()


        canvas.drawRect(RectF(8f, 9f, 12f, height.toFloat()), paint)
        canvas.drawPath(triangle, paint)
    }
}
