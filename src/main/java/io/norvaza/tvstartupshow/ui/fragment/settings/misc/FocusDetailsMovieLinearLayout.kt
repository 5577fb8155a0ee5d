/*
 * Variant of the details layout whose remembered button is a direct child of this layout rather
 * than one deep in a fixed hierarchy. Because lastSelectedPos is overridden, the parent's save,
 * restore and focus code all use this version.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import io.norvaza.tvstartupshow.R

class FocusDetailsMovieLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FocusDetailsLinearLayout(context, attrs, defStyleAttr) {

    override fun getViewToFocus(): View? {
        // View.NO_ID is also -1, so without this guard the initial value would match any child
        // that has no id.
        if (lastSelectedPos == View.NO_ID) {
            return null
        }

        for (i in 0 until childCount) {
            val item = getChildAt(i)
            if (item.id == lastSelectedPos) {
                return item
            } else if (findViewById<ImageButton>(R.id.user_rating_dislike_button).id == lastSelectedPos) {
                return findViewById<ImageButton>(R.id.user_rating_dislike_button)
            }
        }

        return null
    }

    override var lastSelectedPos: Int = -1
        set(value) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view?.id == value || findViewById<ImageButton>(R.id.user_rating_dislike_button)?.id == value) {
                    field = value
                }
            }
        }
}
