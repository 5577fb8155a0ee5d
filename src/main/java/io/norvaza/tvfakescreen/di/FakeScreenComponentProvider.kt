/*
 * Builds the Dagger fake-screen component on each call, passing the applicationProvider of the
 * Application, which must be a TvApplication.
 */
package io.norvaza.tvfakescreen.di

import android.app.Application
import io.norvaza.core.di.depsproviders.TvApplication

internal class FakeScreenComponentProvider(
    private val application: Application
) : () -> FakeScreenComponent {

    override fun invoke(): FakeScreenComponent {
        return DaggerFakeScreenComponent.factory().create((application as TvApplication).applicationProvider)
    }
}
