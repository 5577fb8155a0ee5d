/*
 * Dagger module that builds one ExoPlayer per FakePlayerScope component, wiring in a track
 * selector capped at standard-definition video, movie audio attributes and a renderers factory,
 * each also scoped so the player shares those instances.
 */
package io.norvaza.tvfakeplayer.di

import android.content.Context

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import dagger.Module
import dagger.Provides

import io.norvaza.tvcoreplayer.di.FakePlayerScope

@Module
class FakePlayerModule {

    @Provides
    @FakePlayerScope
    fun provideTrackSelector(context: Context): DefaultTrackSelector {
        return DefaultTrackSelector(context).apply {
            setParameters(
                buildUponParameters()
                    .setMaxVideoSizeSd()
            )
        }
    }

    @Provides
    @FakePlayerScope
    fun provideAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
    }

    @Provides
    @FakePlayerScope
    fun provideRenderersFactory(context: Context): DefaultRenderersFactory {
        return DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    }

    @Provides
    @FakePlayerScope
    fun provideExoPlayer(
        context: Context,
        trackSelector: DefaultTrackSelector,
        audioAttributes: AudioAttributes,
        renderersFactory: DefaultRenderersFactory,
    ): ExoPlayer {
        return ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setAudioAttributes(audioAttributes, true)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context)
                    .apply { setLiveTargetOffsetMs(5000) }
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
    }
}
