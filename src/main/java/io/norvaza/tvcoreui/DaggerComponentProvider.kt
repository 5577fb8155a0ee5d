/*
 * Builds a new BaseComponent on each invocation from the application's provider; the application
 * must be a TvApplication or the cast throws.
 */
package io.norvaza.tvcoreui

import android.app.Application
import io.norvaza.core.di.depsproviders.TvApplication
import io.norvaza.tvcoreui.di.BaseComponent
import io.norvaza.tvcoreui.di.DaggerBaseComponent

internal class DaggerComponentProvider(private val application: Application) : () -> BaseComponent {

    override fun invoke(): BaseComponent {
        return DaggerBaseComponent.factory().create((application as TvApplication).applicationProvider)
    }
}
