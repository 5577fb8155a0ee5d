/*
 * Makes a row of views remember which child was chosen last and hand focus back to it. When focus
 * comes from outside, addFocusables offers only the row. requestFocus then forwards focus to the
 * direct child whose id is stored in lastSelectedPos, or falls back to the default behavior. The
 * searchFocus callback can claim directional moves first, and the stored id is saved and restored
 * through SavedState.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import java.util.ArrayList

class FocusLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    var searchFocus: (direction: Int) -> View? = {
        null
    }
    /**
     * Only ids that belong to a current direct child are stored; any other value keeps the
     * previous one, and with no children nothing can be set. The initial -1 bypasses this check.
     */
    var lastSelectedPos: Int = -1
        set(value) {
            for (i in 0 until childCount) {
                getChildAt(i)?.let { view ->
                    if (view.id == value) {
                        field = value
                    }
                }
            }
        }

    private fun getViewToFocus(): View? {

        for (i in 0 until childCount) {
            val item = getChildAt(i)
            if (item.id == lastSelectedPos) {
                return item
            }
        }

        return null
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        when (focusedChild) {
            null -> views?.add(this)
            else -> super.addFocusables(views, direction, focusableMode)
        }
    }

    /**
     * A non-null result from searchFocus wins, and null falls back to the normal search from this
     * layout.
     */
    override fun focusSearch(focused: View?, direction: Int): View? =
        searchFocus.invoke(direction) ?: super.focusSearch(focused, direction)

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {

        val viewToFocus = getViewToFocus()
        return if (viewToFocus != null) {
            viewToFocus.requestFocus()
        } else {
            super.requestFocus(direction, previouslyFocusedRect)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(
            superSavedState = super.onSaveInstanceState(),
            lastSelectedPosition = lastSelectedPos,
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        // A state that is not our SavedState is passed on as is. The restored id is kept only if a
        // child with that id exists by then.
        super.onRestoreInstanceState(savedState?.superSavedState ?: state)
        savedState?.let {
            lastSelectedPos = it.lastSelectedPosition
        }
    }

    data class SavedState(
        val superSavedState: Parcelable?,
        val lastSelectedPosition: Int,
    ) : BaseSavedState(superSavedState), Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The field order here must match the reads in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superSavedState, flags)
            out.writeInt(lastSelectedPosition)
        }

        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(
                superSavedState = parcel.readParcelable(SavedState::class.java.classLoader),
                lastSelectedPosition = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = Creator()
        }
    }
}
