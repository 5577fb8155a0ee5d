/*
 * Injects ChangelogActivity's fields from an ApplicationTvProvider; a component has to be built
 * through Factory.create before inject can run.
 */
package io.norvaza.tvchangelog.di

import dagger.Component

import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvchangelog.ui.activity.ChangelogActivity

@Component(dependencies = [ApplicationTvProvider::class])
interface ChangelogComponent {
    fun inject(activity: ChangelogActivity)

    @Component.Factory
    interface Factory {
        // The provider passed here is the component's only declared dependency.
        fun create(applicationTvProvider: ApplicationTvProvider): ChangelogComponent
    }
}
