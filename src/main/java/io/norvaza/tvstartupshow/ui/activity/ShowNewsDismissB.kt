/*
 * Drops the head of lastNews, which must be non-empty, and shows news again.
 */
package io.norvaza.tvstartupshow.ui.activity

private class ShowNewsDismissB(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.lastNews.removeAt(0)
        activity.showNews()
    }
}
