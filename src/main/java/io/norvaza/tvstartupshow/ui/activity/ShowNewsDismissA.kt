/*
 * Removes the first lastNews entry, which must exist, then calls showNews again.
 */
package io.norvaza.tvstartupshow.ui.activity

private class ShowNewsDismissA(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.lastNews.removeAt(0)
        activity.showNews()
    }
}
