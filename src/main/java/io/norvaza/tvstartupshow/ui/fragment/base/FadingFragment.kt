/*
 * Adjusts the top and bottom fades of a list container as it scrolls, so a fade shows only on an
 * edge with more items beyond it. setupFading enables those two edges and attaches a scroll
 * listener that reruns addFading on every scroll. addFading checks whether the first and last
 * adapter items are fully on screen and sets the fade sizes to match. The file-wide fadedAtTop
 * map, shared by every implementer, and each fragment's isInitial flag decide whether clearing the
 * top fade is animated.
 */
package io.norvaza.tvstartupshow.ui.fragment.base

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import io.norvaza.tvstartupshow.R
import java.util.WeakHashMap

// Layouts whose first-edge fade has already been cleared at the top of the list.
private val fadedAtTop = WeakHashMap<FadingEdgeLayout, Boolean>()

interface FadingFragment {

    // While true, the next arrival at the top clears the top fade without animating, and addFading
    // then sets it false.
    var isInitial: Boolean

    fun setupFading(context: Context, recyclerView: RecyclerView?, felLayout: FadingEdgeLayout?, isRecent: Boolean = false, topSize: Int? = null) {
        if (isRecent) {
            // Only the bottom fade is set up front, before any scroll has run addFading.
            felLayout?.setFadeSizes(
                0,
                0,
                context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                0
            )
        }
        felLayout?.setFadeEdges(true, false, true, false)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                addFading(this@FadingFragment, context, view, felLayout, topSize)
                super.onScrolled(view, dx, dy)
            }
        })
    }

    private fun addFading(fragment: FadingFragment, context: Context, view: RecyclerView?, layout: FadingEdgeLayout?, integer: Int? = null) {
        val first = view?.let { recyclerView ->
            recyclerView.layoutManager?.findViewByPosition(0)
        }
        val last = view?.let { recyclerView ->
            recyclerView.adapter?.itemCount?.let { itemCount ->
                recyclerView.layoutManager?.findViewByPosition(itemCount - 1)
            }
        }
        val rect = Rect()
        // An item counts as fully visible only if its on-screen rect matches its full size. For
        // example, a 200 px item with 150 px showing fails. An item that is not laid out comes
        // back null and counts as hidden.
        val isVisibleFirst = first != null && first.getGlobalVisibleRect(rect) && first.height == rect.height() && first.width == rect.width()
        val isVisibleLast = last != null && last.getGlobalVisibleRect(rect) && last.height == rect.height() && last.width == rect.width()
        if (isVisibleFirst && isVisibleLast) {
            layout?.setFadeSizes(0, 0, 0, 0)
        } else {
            if (isVisibleFirst) {
                // In the later branch, put returns the earlier entry, so the animator starts only
                // when the layout was not already marked as at the top. Repeated scroll events
                // while at the top do nothing.
                if (fragment.isInitial) {
                    layout?.setFadeSizes(
                        0,
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                        0
                    )
                    fragment.isInitial = false
                    layout?.let { fadedAtTop[it] = true }
                } else if (layout != null && fadedAtTop.put(layout, true) != true) {
                    // Shrinks the first-edge fade from 50 to 0 px over 50 ms; only the arrival at
                    // the top starts an animator.
                    ValueAnimator.ofInt(50, 0).apply {
                        duration = 50
                        addUpdateListener {
                            layout?.setFadeSizes(
                                it.animatedValue as Int,
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                                0
                            )
                        }
                        start()
                    }
                }
            } else {
                // Leaving the top drops the mark, so the next arrival animates again.
                layout?.let { fadedAtTop.remove(it) }
                layout?.setFadeSizes(
                    context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                    0
                )
                // topSize, when given, replaces the default top fade, and the bottom fade is
                // dropped once the last item is fully shown.
                if (isVisibleLast) {
                    layout?.setFadeSizes(
                        integer ?: context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                        0,
                        0,
                        0
                    )
                } else {
                    layout?.setFadeSizes(
                        integer
                            ?: context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.back_button_size),
                        0
                    )
                }
            }
        }
    }
}
