/*
 * A vertical grid that keeps rows aligned to a fixed offset read from an integer resource and,
 * when focusedView is set, sends upward focus to that view.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.norvaza.tvcoreui.widget.gridview.BaseVerticalGridView
import io.norvaza.tvstartupshow.R

class RecentVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVerticalGridView(context, attrs, defStyleAttr) {

    var focusedView: View? = null

    init {
        val headerOffset = context?.resources?.getInteger(R.integer.cool_offset_175) ?: 0
        setWindowAlignmentOffset(headerOffset)
        // A percent of -1 disables percentage alignment, so only the fixed offset positions rows.
        setWindowAlignmentOffsetPercent(-1f)
    }

    // Moving up goes to the stored view when one is set.
    override fun focusSearch(focused: View?, direction: Int): View? {
        return if (direction == View.FOCUS_UP) {
            // This applies from any row, so upward moves never stay inside the grid while
            // focusedView is non-null.
            focusedView ?: super.focusSearch(focused, direction)
        } else {
            super.focusSearch(focused, direction)
        }
    }
}
