/*
 * Sends D-pad focus that enters a details screen back to the button chosen last. When focus
 * arrives from outside, addFocusables offers only this layout. requestFocus then forwards focus to
 * the button whose id is stored in lastSelectedPos, found by walking a fixed chain of child
 * indexes, or to the dislike button. searchFocus can claim directional moves first, and the stored
 * id survives recreation through SavedState.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import io.norvaza.tvstartupshow.R

import java.util.ArrayList

open class FocusDetailsLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * focusSearch asks this first, passing the direction. A non-null view is where focus goes, and
     * the default null leaves the normal search in charge.
     */
    var searchFocus: (direction: Int) -> View? = {
        null
    }

    /**
     * Walks a fixed hierarchy: the scroll view, its frame, frame child 1, constraint child 3, then
     * button row child 2. Any other index or type throws. With an empty row the loop never runs,
     * so null is returned even when the dislike button's id matches.
     */
    protected open fun getViewToFocus(): View? {

        // Container of the buttons inside the details layout
        val nestedScrollView = getChildAt(0) as NestedScrollView
        val frameLayout = nestedScrollView.getChildAt(0) as FrameLayout
        val frameLayoutSettings = frameLayout.getChildAt(1) as FrameLayout
        val constraintLayoutMain = frameLayoutSettings.getChildAt(3) as ConstraintLayout
        val linearLayoutButtons = constraintLayoutMain.getChildAt(2) as LinearLayoutCompat

        for (i in 0 until linearLayoutButtons.childCount) {
            val item = linearLayoutButtons.getChildAt(i)
            if (item.id == lastSelectedPos) {
                return item
            } else if (findViewById<ImageButton>(R.id.user_rating_dislike_button).id == lastSelectedPos) {
                return findViewById<ImageButton>(R.id.user_rating_dislike_button)
            }
        }

        return null
    }

    /**
     * While no descendant has focus, only this layout is offered, so focus arriving from outside
     * lands here and requestFocus picks the remembered button. Once focus is inside, children are
     * offered normally.
     */
    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        when (focusedChild) {
            null -> views?.add(this)
            else -> super.addFocusables(views, direction, focusableMode)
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
        super.onRestoreInstanceState(savedState?.superSavedState ?: state)
        savedState?.let {
            lastSelectedPos = it.lastSelectedPosition
        }
    }

    /**
     * The initializer sets -1 without running the setter, so no children are needed at
     * construction. Later values are stored only if they match a row button's id or the dislike
     * button's id. Otherwise the previous value stays.
     */
    open var lastSelectedPos: Int = -1
        set(value) {
            val nestedScrollView = getChildAt(0) as NestedScrollView
            val frameLayout = nestedScrollView.getChildAt(0) as FrameLayout
            val frameLayoutSettings = frameLayout.getChildAt(1) as FrameLayout
            val constraintLayoutMain = frameLayoutSettings.getChildAt(3) as ConstraintLayout
            val linearLayoutButtons = constraintLayoutMain.getChildAt(2) as LinearLayoutCompat

            for (i in 0 until linearLayoutButtons.childCount) {
                val view = linearLayoutButtons.getChildAt(i)
                if (view?.id == value || findViewById<ImageButton>(R.id.user_rating_dislike_button)?.id == value) {
                    field = value
                }
            }
        }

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

    data class SavedState(
        val superSavedState: Parcelable?,
        val lastSelectedPosition: Int,
    ) : BaseSavedState(superSavedState), Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The parent state is written first, then the int, and createFromParcel reads them back in
         * this same order.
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
