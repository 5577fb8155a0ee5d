/*
 * Tracks the horizontal scroll of a timeline row by adding up every dx reported to onScrolled, so
 * the current offset can be read without asking the layout. scrollTo turns an absolute target
 * offset into a relative delta from that running sum, and it flips the sign in right-to-left
 * layouts. The sum is saved with the view state and restored after the superclass state.
 * resetScroll sets it to zero when jumping back to the first item.
 */
package io.norvaza.tvguideview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator

import io.norvaza.tvguideview.utils.isLtr

import kotlin.math.abs

class ProgramGuideTimelineRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ProgramGuideTimelineGridView(context, attrs, defStyle) {

    /**
     * Running sum of horizontal deltas. It can go negative when the row is scrolled with negative
     * dx, which is why getCurrentScrollOffset reports its magnitude.
     */
    private var scrollPosition: Int = 0

    /**
     * Sets the counter to zero together with the jump to the first item, so later deltas are
     * counted from the start.
     */
    fun resetScroll() {
        layoutManager?.scrollToPosition(0)
        scrollPosition = 0
    }

    override fun onScrolled(dx: Int, dy: Int) {
        scrollPosition += dx
    }

    fun getCurrentScrollOffset(): Int {
        return abs(scrollPosition)
    }

    fun scrollTo(
        scrollOffset: Int,
        smoothScroll: Boolean,
        interpolator: Interpolator? = null,
        scrollDuration: Int = 750,
    ) {
        // Example: a target of 300 and a current offset of 120 give dx 180 left-to-right and -180
        // right-to-left, so the row moves toward the target in either direction.
        val dx = if (context.isLtr()) {
            scrollOffset - getCurrentScrollOffset()
        } else {
            -(scrollOffset - getCurrentScrollOffset())
        }
        if (smoothScroll)
            smoothScrollBy(dx, 0, interpolator, scrollDuration)
        else scrollBy(dx, 0)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), scrollPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {

        val stateToRestore: Parcelable?

        if (state is SavedState) {
            // Unwraps the parent state, and falls back to the SavedState object itself when no
            // parent state was stored.
            stateToRestore = state.superSavedState ?: state
        } else {
            stateToRestore = state
        }

        super.onRestoreInstanceState(stateToRestore)

        // The counter is assigned only after the superclass has restored its own state.
        if (state is SavedState) {
            scrollPosition = state.scrollPosition
        }
    }

    /**
     * Holds the parent state plus the scroll counter. createFromParcel must read the fields in the
     * same order that writeToParcel writes them.
     */
    data class SavedState(
        val superSavedState: Parcelable?,
        val scrollPosition: Int = 0
    ) : View.BaseSavedState(superSavedState) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superSavedState, flags)
            out.writeInt(scrollPosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel.readParcelable(SavedState::class.java.classLoader), parcel.readInt())
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
