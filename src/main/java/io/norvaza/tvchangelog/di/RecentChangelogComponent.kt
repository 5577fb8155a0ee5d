/*
 * Declares a Dagger component that injects RecentChangelogFragment; its only dependency,
 * ApplicationTvProvider, is passed to the factory.
 */
package io.norvaza.tvchangelog.di

import dagger.Component

import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvchangelog.ui.recent.RecentChangelogFragment

@Component(dependencies = [ApplicationTvProvider::class])
interface RecentChangelogComponent {
    /**
     * Dagger fills the fragment's injectable members from this graph.
     */
    fun inject(recentChangelogFragment: RecentChangelogFragment)

    @Component.Factory
    interface Factory {
        fun create(applicationProvider: ApplicationTvProvider): RecentChangelogComponent
    }
}
