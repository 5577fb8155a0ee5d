package io.norvaza.core.di.module

import android.content.Context

import androidx.media3.common.util.Util

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MediaPlayerModule {

    /**
     * The players' HTTP user agent: the app's package, its version and the player library's.
     */
    @Provides
    @Singleton
    fun provideUserAgent(context: Context): String = Util.getUserAgent(context, context.packageName)
}
