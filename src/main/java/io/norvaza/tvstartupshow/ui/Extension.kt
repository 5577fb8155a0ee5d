package io.norvaza.tvstartupshow.ui

import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.enablePrefetch

/**
 * Scroll a given [VerticalGridView] to the top.
 */
fun VerticalGridView.scrollToTop() {
    scrollToPosition(0)
}

/**
 * Increase the prefetch item count.
 */
fun BaseGridView.increasePrefetchItemCount(newPrefetchItemCount: Int? = null) {
    // A null argument falls back to 20 items prefetched on first layout.
    setInitialPrefetchItemCount(newPrefetchItemCount ?: 20)
}

/**
 * Prevent jumps on back scroll.
 */
fun BaseGridView.disableJumpsOnBackScroll() {
    // Fixed size and no item animator keep items from being re-laid out or animated when scrolling
    // back.
    setHasFixedSize(true)
    itemAnimator = null
    enablePrefetch()
}

/**
 * Restore focus on element if needed.
 */
fun VerticalGridView?.restoreFocus() {
    if (this != null) {
        requestFocus()
    }
}
