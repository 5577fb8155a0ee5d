/*
 * One navigate(Context) method; callers obtain it via ApplicationTvProvider.getGoToRecentAction().
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToRecentAction {
    fun navigate(context: Context)
}
