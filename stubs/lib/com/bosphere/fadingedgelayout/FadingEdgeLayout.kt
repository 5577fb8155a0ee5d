// Stand-in for the fading edge layout library (com.bosphere.fadingedgelayout), because no registry
// serves it. Only what the app uses: a FrameLayout whose content fades out towards the edges that are
// turned on, over the size set for each edge (edges in the order top, left, bottom, right).
package com.bosphere.fadingedgelayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // All edges are on and no fade is shown until sizes are set.
    private val edges = booleanArrayOf(true, true, true, true)
    private val sizes = IntArray(4)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setFadeEdges(fadeTop: Boolean, fadeLeft: Boolean, fadeBottom: Boolean, fadeRight: Boolean) {
        edges[TOP] = fadeTop
        edges[LEFT] = fadeLeft
        edges[BOTTOM] = fadeBottom
        edges[RIGHT] = fadeRight
        invalidate()
    }

    fun setFadeSizes(top: Int, left: Int, bottom: Int, right: Int) {
        sizes[TOP] = top
        sizes[LEFT] = left
        sizes[BOTTOM] = bottom
        sizes[RIGHT] = right
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if ((0 until 4).none { edges[it] && sizes[it] > 0 } || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Each band keeps the content's alpha from nothing at the edge to all of it inwards.
        if (edges[TOP] && sizes[TOP] > 0) fade(canvas, left, top, right, top + sizes[TOP], left, top, left, top + sizes[TOP])
        if (edges[BOTTOM] && sizes[BOTTOM] > 0) fade(canvas, left, bottom - sizes[BOTTOM], right, bottom, left, bottom, left, bottom - sizes[BOTTOM])
        if (edges[LEFT] && sizes[LEFT] > 0) fade(canvas, left, top, left + sizes[LEFT], bottom, left, top, left + sizes[LEFT], top)
        if (edges[RIGHT] && sizes[RIGHT] > 0) fade(canvas, right - sizes[RIGHT], top, right, bottom, right, top, right - sizes[RIGHT], top)
        canvas.restoreToCount(layer)
    }

    /** Masks the band (l, t, r, b) with a gradient from transparent at (x0, y0) to opaque at (x1, y1). */
    private fun fade(canvas: Canvas, l: Float, t: Float, r: Float, b: Float, x0: Float, y0: Float, x1: Float, y1: Float) {
        paint.shader = LinearGradient(x0, y0, x1, y1, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        canvas.drawRect(l, t, r, b, paint)
    }

    private companion object {
        const val TOP = 0
        const val LEFT = 1
        const val BOTTOM = 2
        const val RIGHT = 3
    }
}
