package io.norvaza.tvguideview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The horizontal strip of time blocks above the guide. It only follows the grid's time range, so
 * it never takes focus.
 */
open class ProgramGuideTimelineGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        isFocusable = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
