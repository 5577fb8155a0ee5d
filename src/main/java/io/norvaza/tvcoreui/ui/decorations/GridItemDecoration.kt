package io.norvaza.tvcoreui.ui.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid with gridSize columns by space, between columns and between rows
 * alike, with no space around the grid's outer edges (the grid's padding gives that). Each column
 * takes its share of the gaps so all columns keep the same width.
 */
class GridItemDecoration(
    private val space: Int,
    private val gridSize: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % gridSize
        val start = column * space / gridSize
        val end = space - (column + 1) * space / gridSize
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.right = start
            outRect.left = end
        } else {
            outRect.left = start
            outRect.right = end
        }
        // Every row but the first is set apart from the one above.
        outRect.top = if (position >= gridSize) space else 0
    }
}
