/*
 * One navigate(Context) method; callers obtain it via ApplicationTvProvider.getGoToMyListAction().
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToMyListAction {
    fun navigate(context: Context)
}
