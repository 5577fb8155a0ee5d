/*
 * One navigate(Context) method; callers obtain it via
 * ApplicationTvProvider.getGoToSportsVodHomeAction().
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToSportsVodHomeAction {
    fun navigate(context: Context)
}
