/*
 * A navigation hook that opens the live TV home screen from a Context.
 */
package io.norvaza.core.di.actions.tv

import android.content.Context

interface GoToLiveTvHomeAction {
    fun navigate(context: Context)
}
