package io.norvaza.tvcoreui.ui.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space between the items of a horizontal list: after every item but the last, on its end
 * side (the left one in right-to-left layouts).
 */
class HorizontalListItemDecoration(
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == parent.adapter?.itemCount?.minus(1)
        val endSpace = if (last || position == RecyclerView.NO_POSITION) 0 else space
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = endSpace
        } else {
            outRect.right = endSpace
        }
    }
}
