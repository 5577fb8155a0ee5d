/*
 * Builds the players for the live screens: an ExoPlayer made from a track selector, load control,
 * audio attributes and renderers factory, and a LibVLC instance made from option strings. Each
 * binding is scoped to LivePlayerScope, so the ExoPlayer and AudioTrackManager use the same
 * DefaultTrackSelector.
 */
package io.norvaza.tvliveplayer.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import dagger.Module
import dagger.Provides
import io.norvaza.core.R
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.tvcoreplayer.di.LivePlayerScope
import org.videolan.libvlc.LibVLC

@Module
class LiveTvPlayerModule {

    @Provides
    @LivePlayerScope
    fun provideTrackSelector(context: Context): DefaultTrackSelector {
        // setMaxVideoSizeSd caps video track selection at standard definition from the start.
        return DefaultTrackSelector(context).apply {
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }
    }

    @Provides
    @LivePlayerScope
    fun provideLoadControl(): LoadControl {
        // Equal min and max of ten minutes make the player keep loading until ten minutes are
        // buffered. Playback starts or resumes after 2.5 s. The last 60 s are kept behind the play
        // position, counted from a keyframe. The byte target is half the heap limit, and since
        // time is not prioritized, reaching that byte target stops loading first.
        return DefaultLoadControl.Builder()
            .setBackBuffer(60 * 1000, true)
            .setBufferDurationsMs(
                /* minBufferMs = */  10 * 60 * 1000,
                /* maxBufferMs = */ 10 * 60 * 1000,
                /* bufferForPlaybackMs = */ 2500,
                /* bufferForPlaybackAfterRebufferMs = */ 2500
            )
            .setTargetBufferBytes(Runtime.getRuntime().maxMemory().toInt() / 2)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
    }

    @Provides
    @LivePlayerScope
    fun provideAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()
    }

    @Provides
    @LivePlayerScope
    fun provideRenderersFactory(context: Context): DefaultRenderersFactory {
        // PREFER picks extension decoders ahead of the platform ones when both can play a format.
        return DefaultRenderersFactory(context).apply {
            setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        }
    }

    @Provides
    @LivePlayerScope
    fun provideExoPlayer(
        context: Context, trackSelector: DefaultTrackSelector, audioAttributes: AudioAttributes, renderersFactory: DefaultRenderersFactory, load: LoadControl,
    ): ExoPlayer {
        // The true flag makes the player manage audio focus. A 5000 ms live target offset keeps
        // playback about five seconds behind the live edge. Audio becoming noisy, such as
        // headphones being unplugged, pauses playback.
        return ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setAudioAttributes(audioAttributes, true).setLoadControl(load).setMediaSourceFactory(
            DefaultMediaSourceFactory(context).setLiveTargetOffsetMs(5000)
        ).setHandleAudioBecomingNoisy(true).build()
    }

    /**
     * Example of the mirroring: with min 10, max 30 and a setting of 12, VLC gets 28, and a
     * setting of 28 gives 12.
     */
    @Provides
    @LivePlayerScope
    fun provideLibVLCOptions(context: Context, settingsRepo: SettingsRepo): ArrayList<String> {
        // VLC's relative font size grows as the value shrinks, so the setting is mirrored within the min..max range
        return arrayListOf(
            "--freetype-rel-fontsize=${((context.resources.getInteger(R.integer.subtitles_max_font_size) + context.resources.getInteger(R.integer.subtitles_min_font_size)) - settingsRepo.subtitlesFontSize)}",
            "--freetype-shadow-opacity=0"
        )
    }

    @Provides
    @LivePlayerScope
    fun provideLibVLC(context: Context, options: ArrayList<String>): LibVLC {
        return LibVLC(context, options)
    }
}
