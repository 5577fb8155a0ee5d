// Stand-in for the leanback helpers that the code imports as androidx.leanback.widget.setFocusOutAllowed and
// setFocusOutSideAllowed: leanback 1.0.0 keeps them on its package-private GridLayoutManager only, which this
// file reaches from the same package.
package androidx.leanback.widget

/**
 * Whether focus may leave the grid through its first / last item (along the grid's direction).
 */
fun BaseGridView.setFocusOutAllowed(throughFront: Boolean, throughEnd: Boolean) {
    mLayoutManager.setFocusOutAllowed(throughFront, throughEnd)
}

/**
 * Whether focus may leave the grid through its start / end side (across the grid's direction).
 */
fun BaseGridView.setFocusOutSideAllowed(throughStart: Boolean, throughEnd: Boolean) {
    mLayoutManager.setFocusOutSideAllowed(throughStart, throughEnd)
}
