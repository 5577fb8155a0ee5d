/*
 * One navigate(Context) method; callers obtain it via
 * ApplicationTvProvider.getGoToMovieHomeAction().
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToMovieHomeAction {
    fun navigate(context: Context)
}
