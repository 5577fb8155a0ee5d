/*
 * Reads a window alignment offset from the first CoolScrollVerticalGridView attribute (default 0)
 * and disables the percentage offset, so only the fixed offset applies. setCoolOffset changes that
 * offset later.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.util.AttributeSet

import io.norvaza.tvcoreui.widget.gridview.BaseVerticalGridView
import io.norvaza.tvstartupshow.R

class CoolScrollVerticalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseVerticalGridView(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CoolScrollVerticalGridView)
        setWindowAlignmentOffset(array.getInteger(0, 0))
        setWindowAlignmentOffsetPercent(WINDOW_ALIGN_OFFSET_PERCENT_DISABLED)
        array.recycle()
    }

    fun setCoolOffset(coolOffset: Int) = setWindowAlignmentOffset(coolOffset)
}
