package io.norvaza.tvstartupshow.ui.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventHeaderViewHolder

/**
 * Spaces the sport events list by day: a row that opens a day (it carries the day's title) is set
 * apart from the day before by [betweenVerticalItems]; the rows of one day stand
 * [rowItemTitleTopOffset] apart; [betweenHorizontalItems] is shared between neighbouring columns.
 */
class HeaderSportEventVerticalListItemDecoration(
    private val rowItemTitleTopOffset: Int,
    private val betweenVerticalItems: Int,
    private val betweenHorizontalItems: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val opensDay = parent.getChildViewHolder(view) is SportEventHeaderViewHolder
        outRect.top = when {
            position <= 0 -> 0
            opensDay -> betweenVerticalItems
            else -> rowItemTitleTopOffset
        }
        outRect.left = betweenHorizontalItems / 2
        outRect.right = betweenHorizontalItems / 2
    }
}
