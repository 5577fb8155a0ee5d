/*
 * Fragment base that calls refresh() when the fragment is resumed at the top of the stack, and
 * keeps at most one paging coroutine job alive.
 */
package io.norvaza.tvcoreui.ui.base

import androidx.annotation.LayoutRes
import kotlinx.coroutines.Job

abstract class AbsRefreshableFragment(
    @LayoutRes contentLayoutId: Int,
    private val refreshOnResume: Boolean = true,
    shouldHandleSpinner: Boolean = true,
    refreshOnStart: Boolean = false,
    showLoading: Boolean = true
) : AbsFragment(contentLayoutId, showLoading, shouldHandleSpinner) {

    private var pagingJob: Job? = null
    /**
     * This starts as refreshOnStart, so the first onResume refreshes only if that flag is set;
     * every later resume sees true.
     */
    private var shouldRefresh = refreshOnStart

    override fun onResume() {
        super.onResume()

        if (shouldRefresh) {
            if (refreshOnResume && stackPosition == StackPosition.TOP) {
                refresh()
            }
        }
        shouldRefresh = true
    }

    abstract fun refresh()

    protected fun Job.assignJob() {
        // The previous job is cancelled before the new one is stored, so only the latest paging
        // job keeps running.
        this@AbsRefreshableFragment.pagingJob?.cancel()
        this@AbsRefreshableFragment.pagingJob = this
    }

    /**
     * JvmName is needed because the Job extension above compiles to the same JVM signature,
     * assignJob(Job).
     */
    @JvmName("assignPagingJob") protected fun assignJob(job: Job) = job.assignJob()
}
