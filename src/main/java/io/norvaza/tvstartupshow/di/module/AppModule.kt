/*
 * Dagger module that hands out application-wide objects built from the Application passed to its
 * constructor. String values are told apart only by their @Named qualifier, so an injection site
 * must use exactly the same key string as the provider here.
 */
package io.norvaza.tvstartupshow.di.module

import android.app.Application
import android.app.DownloadManager
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AppModule(val application: Application) {

    companion object {
        /**
         * Public so that injection sites can use this constant as the qualifier key instead of
         * repeating the literal.
         */
        const val PACKAGE_NAME = "PACKAGE_NAME"

        private const val TV_CHANGELOG_FILE = "TVChangelog.json"
        private const val TV_RECENT_CHANGELOGS_FILE = "TVRecentChangelogs.json"
    }

    @Provides
    fun getContext(): Context = application.applicationContext

    @Provides
    fun getApp(): Application = application

    @Provides
    fun getDownloadManager(context: Context): DownloadManager {
        // Resolved through the Context that getContext provides, which is the application context
        // rather than an activity.
        return context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    @Provides
    @Named(PACKAGE_NAME)
    fun getPackageName(): String = application.packageName

    @Provides
    @Named("APPLICATION_ID")
    fun getApplicationId(): String = "com.example.tvapp"

    @Provides
    @Named("BUILD_VERSION_NAME")
    fun getVersionName(): String = "241012"

    @Provides
    @Named("CHANGELOG_FILE")
    fun provideChangelogFile() = TV_CHANGELOG_FILE

    @Provides
    @Named("RECENT_CHANGELOGS_FILE")
    fun provideRecentChangelogsFile() = TV_RECENT_CHANGELOGS_FILE
}
