package io.norvaza.tvstartupshow.di.injector

import io.norvaza.tvstartupshow.StartupShowApp
import io.norvaza.tvstartupshow.di.component.AppComponent
import io.norvaza.tvstartupshow.di.component.DaggerAppComponent
import io.norvaza.tvstartupshow.di.module.AppModule

/**
 * Builds the one [AppComponent] of the process and injects the application with it.
 */
object AppInjector {

    private lateinit var appComponent: AppComponent

    fun init(app: StartupShowApp) {
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(app))
            .build()
        appComponent.inject(app)
    }

    fun getAppComponent(): AppComponent = appComponent
}
