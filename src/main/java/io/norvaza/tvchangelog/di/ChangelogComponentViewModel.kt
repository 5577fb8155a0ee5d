/*
 * Builds the changelog Dagger component lazily, once per view model, from the application's
 * provider.
 */
package io.norvaza.tvchangelog.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import io.norvaza.core.di.depsproviders.TvApplication

class ChangelogComponentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application must be a TvApplication, or this cast throws ClassCastException.
     */
    val daggerComponent: ChangelogComponent by lazy {
        DaggerChangelogComponent
            .factory()
            .create((application as TvApplication).applicationProvider)
    }
}
