/*
 * Vertical grid whose top and bottom fading edges show only while more items lie past that edge,
 * judged from the layout positions of the first and last attached children.
 */
package io.norvaza.tvcoreui.widget.gridview

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.children
import androidx.leanback.widget.VerticalGridView

class FadingEdgeVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    private var fadingEdgeLength: Float? = null
    var showTopFading = false
    var showBottomFading = false
    private val itemCount
        get() = layoutManager?.itemCount ?: 0

    private fun getFirstViewPosition(): Int? {
        return try {
            // An empty child list makes first() throw, so null is returned.
            getChildViewHolder(children.first()).layoutPosition
        } catch (e: Exception) {
            null
        }
    }

    private fun getLastViewPosition(): Int? {
        return try {
            getChildViewHolder(children.last()).layoutPosition
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Turns on both edges and stores the length; until this is called the strength getters fall
     * back to super.
     */
    override fun setFadingEdgeLength(length: Int) {
        super.setFadingEdgeLength(length)
        isVerticalFadingEdgeEnabled = true
        showTopFading = true
        showBottomFading = true
        fadingEdgeLength = length.toFloat()
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (showTopFading && getFirstViewPosition() != 0) {
            fadingEdgeLength ?: super.getTopFadingEdgeStrength()
        } else 0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // With 20 items and the last attached child at position 11 the fade shows; at position 19
        // the strength is 0.
        return if (showBottomFading && getLastViewPosition() != itemCount - 1) {
            fadingEdgeLength ?: super.getBottomFadingEdgeStrength()
        } else 0f
    }
}
