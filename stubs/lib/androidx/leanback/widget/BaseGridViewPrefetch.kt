// Stand-in for the leanback helper that the code imports as androidx.leanback.widget.enablePrefetch: leanback
// 1.0.0 has no such top-level function; this one switches on the RecyclerView item prefetch of the grid's own
// (package-private) GridLayoutManager, which this file reaches from the same package.
package androidx.leanback.widget

/**
 * Lets the grid's layout manager lay out the items that are about to scroll in ahead of time.
 */
fun BaseGridView.enablePrefetch() {
    mLayoutManager.isItemPrefetchEnabled = true
}
