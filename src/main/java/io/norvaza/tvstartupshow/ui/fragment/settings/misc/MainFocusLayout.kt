/*
 * Keeps track of which item in its scrollable list was last selected and sends focus back to that
 * item when focus enters the layout. The list is read from a fixed structure: child 1 must be a
 * NestedScrollView whose first child is a LinearLayout of items. While no child holds focus, the
 * layout offers itself as the only focusable, and requestFocus then passes focus on to the
 * remembered item. focusSearch asks the searchFocus callback first, and SavedState keeps the
 * remembered id across view recreation.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import java.util.ArrayList

class MainFocusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    // Only accepts the id of an item inside the scrollable list
    var lastSelectedPos = -1
        set(value) {
            // Any other child structure fails on this cast.
            val layout = getChildAt(1) as NestedScrollView
            val linLyt = layout.getChildAt(0) as LinearLayout
            val c = linLyt.childCount
            for (i in 0 until c) {
                val id = linLyt.getChildAt(i)?.id
                // The value is stored only when a direct child of the inner list has that id, so
                // with child ids 10 and 20, setting 30 keeps the previous value.
                if (id == value) {
                    field = value
                }
            }
        }

    /**
     * Returns the first list child whose id equals lastSelectedPos, or null when none matches.
     */
    private val viewToFocus: View?
        get() {
            val layout = getChildAt(1) as NestedScrollView
            val linLyt = layout.getChildAt(0) as LinearLayout
            val c = linLyt.childCount

            for (i in 0 until c) {
                val id = linLyt.getChildAt(i).id

                if (id == lastSelectedPos) {
                    return linLyt.getChildAt(i)
                }
            }
            return null
        }

    /**
     * Receives the search direction; a non-null result overrides the default focus search.
     */
    var searchFocus: (Int?) -> View? = { null }

    // Exposes the layout itself as focusable until one of its children holds focus
    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        if (focusedChild == null) views?.add(this)
        else super.addFocusables(views, direction, focusableMode)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        return searchFocus.invoke(direction) ?: super.focusSearch(focused, direction)
    }

    /**
     * When a remembered item exists, its own requestFocus result is returned and the default
     * handling is skipped.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return viewToFocus?.requestFocus() ?: super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type is handed to super unchanged.
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superSavedState ?: state)
        // Restoring goes through the setter, so the id survives only if a matching child already
        // exists at this point.
        savedState?.let { lastSelectedPos = it.lastSelectedPosition }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), lastSelectedPos)
    }

    data class SavedState(
        val superSavedState: Parcelable?,
        val lastSelectedPosition: Int,
    ) : BaseSavedState(superSavedState) {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Write order must match the read order in createFromParcel.
            out.writeParcelable(superSavedState, flags)
            out.writeInt(lastSelectedPosition)
        }

        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                val superSavedState = parcel.readParcelable<Parcelable?>(SavedState::class.java.classLoader)

                return SavedState(
                    superSavedState = superSavedState,
                    lastSelectedPosition = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        companion object {

            /**
             * Exposed as a static field because Parcelable reflectively looks up CREATOR on the
             * class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = Creator()
        }
    }
}
