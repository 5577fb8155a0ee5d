package io.norvaza.core.di.module

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers

@Module
interface CoreDependencyModule {

    companion object {

        /**
         * Unscoped, so every view model and use case asks for it anew; all get the same
         * Dispatchers object.
         */
        @Provides
        fun provideDispatchers(): Dispatchers = Dispatchers
    }
}
