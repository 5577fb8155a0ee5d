/*
 * A MaterialTextView whose upward focus search can be pointed at a chosen view, while every other
 * direction uses the default search.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.textview.MaterialTextView

class CategoryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {
    var nextFocusUpView: View? = null

    override fun focusSearch(direction: Int): View? = when (direction) {
        // When nextFocusUpView is null, the default upward search is used.
        FOCUS_UP -> nextFocusUpView ?: super.focusSearch(direction)
        FOCUS_LEFT -> super.focusSearch(direction)
        FOCUS_RIGHT -> super.focusSearch(direction)
        FOCUS_DOWN -> super.focusSearch(direction)
        else -> super.focusSearch(direction)
    }
}
