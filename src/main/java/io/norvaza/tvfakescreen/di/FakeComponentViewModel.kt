package io.norvaza.tvfakescreen.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * Keeps the fake screen's component for the activity, so its fragments share one.
 */
class FakeComponentViewModel(application: Application) : AndroidViewModel(application) {

    val daggerComponent: FakeScreenComponent by lazy(FakeScreenComponentProvider(application))
}
