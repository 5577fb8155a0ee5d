/*
 * On dismiss, removes the first lastNews item, so the list must be non-empty, and reruns showNews.
 */
package io.norvaza.tvstartupshow.ui.activity

private class ShowNewsWithQrCodeDismiss(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.lastNews.removeAt(0)
        activity.showNews()
    }
}
