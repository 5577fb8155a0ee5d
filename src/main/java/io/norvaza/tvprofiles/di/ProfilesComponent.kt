/*
 * Dagger component that takes its dependencies from ApplicationTvProvider and injects
 * ProfileActivity; instances are built through the Factory, which receives that provider.
 */
package io.norvaza.tvprofiles.di

import dagger.Component
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvprofiles.ui.activity.ProfileActivity

@Component(
    dependencies = [ApplicationTvProvider::class]
)
interface ProfilesComponent {
    fun inject(target: ProfileActivity)

    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationTvProvider): ProfilesComponent
    }
}
