package io.norvaza.tvcoreui.di

import dagger.Component
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment

/**
 * Fills the fields that every AbsActivity and AbsFragment inject, from the ApplicationTvProvider
 * given to the factory.
 */
@Component(dependencies = [ApplicationTvProvider::class])
interface BaseComponent {
    fun inject(absActivity: AbsActivity)

    fun inject(absFragment: AbsFragment)

    @Component.Factory
    interface Factory {
        fun create(applicationTvProvider: ApplicationTvProvider): BaseComponent
    }
}
