/*
 * One navigate(Context) method; callers obtain it via
 * ApplicationTvProvider.getGoToTvGuideHomeAction().
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToTvGuideHomeAction {
    fun navigate(context: Context)
}
