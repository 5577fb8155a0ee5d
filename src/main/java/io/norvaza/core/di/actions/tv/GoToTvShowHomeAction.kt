/*
 * One navigate(Context) method; callers obtain it via
 * ApplicationTvProvider.getGoToTvShowHomeAction().
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToTvShowHomeAction {
    fun navigate(context: Context)
}
