/*
 * Supplies the playback objects for one TvShowPlayerScope. The ExoPlayer is assembled from the
 * scoped track selector, audio attributes, load control and renderers factory provided here.
 * LibVLC is built from an option list derived partly from the stored subtitle font size. Every
 * provider is scoped, so all injections within one component share the same instances.
 */
package io.norvaza.tvshowplayer.di

import android.content.Context

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import dagger.Module
import dagger.Provides

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.tvcoreplayer.di.TvShowPlayerScope
import io.norvaza.tvshowplayer.R

import org.videolan.libvlc.LibVLC

@Module
class TvShowPlayerModule {

    @TvShowPlayerScope
    @Provides
    fun provideTrackSelector(context: Context): DefaultTrackSelector {
        return DefaultTrackSelector(context)
            .apply {
                // Caps track selection at standard-definition video size.
                setParameters(
                    buildUponParameters()
                        .setMaxVideoSizeSd()
                )
            }
    }

    @TvShowPlayerScope
    @Provides
    fun provideAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
    }

    @TvShowPlayerScope
    @Provides
    fun provideLoadControl(): LoadControl {
        // Retains 60000 ms behind the playhead, with the back buffer kept from a keyframe. It
        // targets 600000 ms both as minimum and maximum buffer and needs 2500 ms before resuming
        // after a rebuffer. The byte target is half the maximum heap. With time not prioritized,
        // reaching that byte target can stop loading before the time thresholds are met.
        return DefaultLoadControl.Builder()
            .setBackBuffer((60 * 1000), true)
            .setBufferDurationsMs(
                (10 * 60 * 1000),
                (10 * 60 * 1000),
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                2500,
            )
            .setTargetBufferBytes(Runtime.getRuntime().maxMemory().toInt() / 2)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
    }

    @TvShowPlayerScope
    @Provides
    fun provideRenderersFactory(context: Context): DefaultRenderersFactory {
        // Prefers extension renderers over the platform decoders when both can handle a format.
        return DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    }

    @TvShowPlayerScope
    @Provides
    fun provideTvShowPlayer(
        context: Context,
        trackSelector: DefaultTrackSelector,
        audioAttributes: AudioAttributes,
        loadControl: LoadControl,
        renderersFactory: DefaultRenderersFactory,
    ): ExoPlayer {
        // Passing true with the audio attributes lets the player manage audio focus. Forward and
        // back seeks use the same resource distance, and playback pauses when audio becomes noisy.
        return ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setAudioAttributes(audioAttributes, true)
            .setLoadControl(loadControl)
            .setSeekForwardIncrementMs(
                context.resources.getInteger(R.integer.tvshow_seek_distance).toLong()
            )
            .setSeekBackIncrementMs(
                context.resources.getInteger(R.integer.tvshow_seek_distance).toLong()
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
    }

    @TvShowPlayerScope
    @Provides
    fun provideLibVLCOptions(
        context: Context,
        settingsRepo: SettingsRepo,
    ): ArrayList<String> {
        // The subtitle size setting is mirrored within the min..max range for VLC's relative font size
        return arrayListOf(
            "--freetype-rel-fontsize=${
                context.resources.getInteger(io.norvaza.core.R.integer.subtitles_max_font_size) + context.resources.getInteger(
                    io.norvaza.core.R.integer.subtitles_min_font_size
                ) - settingsRepo.subtitlesFontSize
            }",
            "--freetype-shadow-opacity=0",
        )
    }

    @TvShowPlayerScope
    @Provides
    fun provideLibVLC(
        context: Context,
        options: ArrayList<String>,
    ): LibVLC {
        // Because both this and the options are scoped, the options are read from settings once
        // per component, not on each playback.
        return LibVLC(context, options)
    }
}
