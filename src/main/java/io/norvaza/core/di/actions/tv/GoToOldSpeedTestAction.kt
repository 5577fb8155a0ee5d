/*
 * One navigate(Context) method; callers obtain it via
 * ApplicationTvProvider.getGoToOldSpeedTestAction().
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToOldSpeedTestAction {
    fun navigate(context: Context)
}
