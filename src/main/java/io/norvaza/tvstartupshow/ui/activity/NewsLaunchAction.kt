/*
 * Starts two coroutines in the given scope that pass news view-model flows to the activity; invoke
 * returns as soon as both are launched.
 */
package io.norvaza.tvstartupshow.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class NewsLaunchAction(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            activity.newsViewModel.newsFlow
                .collectLatest {
                    activity.lastNews.addAll(it)
                    activity.showNews()
                }
        }
        // Launched separately so both flows are collected at the same time rather than one after
        // the other.
        scope.launch {
            activity.newsViewModel.qrCodeUrlFlow
                .collectLatest { news ->
                    activity.showNewsWithQRCode(news)
                }
        }
    }
}
