package io.norvaza.core.di.module

import dagger.Module

/**
 * Gathers core's network and player modules for the app component.
 */
@Module(includes = [WebServiceModule::class, MediaPlayerModule::class])
class CoreModule
