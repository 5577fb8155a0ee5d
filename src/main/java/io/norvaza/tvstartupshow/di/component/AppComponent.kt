/*
 * Declares the singleton Dagger graph assembled from the app, core, core dependency, database and
 * action binding modules. The inject methods fill fields of the application, the base activity and
 * fragment classes, and the splash and login activities. The getters expose named strings and
 * three repositories to code outside the graph.
 */
package io.norvaza.tvstartupshow.di.component

import dagger.Component
import io.norvaza.core.datasource.repository.interfaces.FavoriteRepo
import io.norvaza.core.datasource.repository.interfaces.SearchHistoryRepo
import io.norvaza.core.datasource.repository.interfaces.SearchRepo
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.core.di.module.CoreDependencyModule
import io.norvaza.core.di.module.CoreModule
import io.norvaza.core.di.module.DataBaseModule
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvstartupshow.StartupShowApp
import io.norvaza.tvstartupshow.di.component.interfaces.ActionsBindingModule
import io.norvaza.tvstartupshow.di.module.AppModule
import io.norvaza.tvstartupshow.ui.activity.LoginActivity
import io.norvaza.tvstartupshow.ui.activity.SplashActivity
import javax.inject.Named
import javax.inject.Singleton

/**
 * The application's object graph: it injects the application, the activities and the fragments,
 * and hands the feature components what they need as an [ApplicationTvProvider].
 */
@Singleton
@Component(
    modules = [
        AppModule::class,
        CoreModule::class,
        CoreDependencyModule::class,
        DataBaseModule::class,
        ActionsBindingModule::class
    ]
)
interface AppComponent : ApplicationTvProvider {

    /**
     * Dagger injects only the members of the parameter's declared type, so the AbsActivity and
     * AbsFragment overloads fill those base classes' fields, while SplashActivity and
     * LoginActivity have overloads of their own.
     */
    fun inject(app: StartupShowApp)

    fun inject(activity: AbsActivity)

    fun inject(activity: SplashActivity)

    fun inject(activity: LoginActivity)

    fun inject(fragment: AbsFragment)

    /**
     * All four named getters return String, so the Named qualifier alone decides which binding
     * each one reads.
     */
    @Named("BUILD_VERSION_NAME")
    fun getVersionName(): String

    @Named("APPLICATION_ID")
    fun getApplicationId(): String

    @Named("CHANGELOG_FILE")
    fun getChangelogFile(): String

    @Named("RECENT_CHANGELOGS_FILE")
    fun getRecentChangelogsFile(): String

    fun getSearchHistoryRepo(): SearchHistoryRepo

    fun getFavoriteRepo(): FavoriteRepo

    fun getSearchRepo(): SearchRepo
}
