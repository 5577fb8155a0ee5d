/*
 * Horizontal grid whose window alignment offset comes from the coolHorizontalOffset attribute,
 * defaulting to 0, with the offset percent set to WINDOW_OFFSET_PERCENT when the view is built.
 * setCoolOffset and setOffsetPercent let callers replace either value afterwards.
 */
package io.norvaza.tvcoreui.widget

import android.content.Context
import android.util.AttributeSet
import io.norvaza.tvcoreui.R
import io.norvaza.tvcoreui.widget.gridview.BaseHorizontalGridView

class CoolScrollHorizontalGridView : BaseHorizontalGridView {

    companion object {
        /**
         * Applied in the constructor whatever the attributes say; only setOffsetPercent changes it
         * later.
         */
        const val WINDOW_OFFSET_PERCENT = 1f
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        context.obtainStyledAttributes(
            attrs, R.styleable.CoolScrollHorizontalGridView
        ).apply {
            // Both values are read inside apply, before the recycle call that follows it.
            windowAlignmentOffset = getInteger(R.styleable.CoolScrollHorizontalGridView_coolHorizontalOffset, 0)
            windowAlignmentOffsetPercent = WINDOW_OFFSET_PERCENT
        }.recycle()
    }

    fun setCoolOffset(coolOffset: Int) {
        windowAlignmentOffset =  coolOffset
    }

    fun setOffsetPercent(percent: Float) {
        windowAlignmentOffsetPercent = percent
    }
}
