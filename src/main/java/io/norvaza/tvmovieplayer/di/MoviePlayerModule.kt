/*
 * Provides the playback engines: an ExoPlayer assembled from a track selector, audio attributes,
 * load control and renderers factory, and a LibVLC instance built from option strings. Every
 * provider is scoped, so within one component the player and its track selector are single shared
 * instances, and AudioTrackManager edits that same selector.
 */
package io.norvaza.tvmovieplayer.di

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
import io.norvaza.core.R as CoreR
import io.norvaza.tvcoreplayer.di.MoviePlayerScope
import io.norvaza.tvmovieplayer.R

import org.videolan.libvlc.LibVLC

@Module
class MoviePlayerModule {

    @MoviePlayerScope
    @Provides
    fun provideTrackSelector(context: Context): DefaultTrackSelector {
        // Caps video at SD resolution; AudioTrackManager sets the same cap again when it rebuilds
        // these parameters.
        return DefaultTrackSelector(context).apply {
            parameters = buildUponParameters().setMaxVideoSizeSd().build()
        }
    }

    @MoviePlayerScope
    @Provides
    fun provideAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
    }

    @MoviePlayerScope
    @Provides
    fun provideLoadControl(): LoadControl {
        // Keeps 60 s behind the playhead, counted from the previous keyframe. Min and max are both
        // 600 s, so loading continues toward that target. Playback starts or resumes after 2.5 s
        // is buffered. The byte target is half the heap limit, so a 512 MB heap gives 256 MB.
        // Because time is not prioritised over size, reaching that byte cap stops loading first.
        return DefaultLoadControl.Builder()
            .setBackBuffer(60000, true)
            .setBufferDurationsMs(600000, 600000, 2500, 2500)
            .setTargetBufferBytes(Runtime.getRuntime().maxMemory().toInt() / 2)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
    }

    @MoviePlayerScope
    @Provides
    fun provideRenderersFactory(context: Context): DefaultRenderersFactory {
        // Extension renderers are chosen ahead of the built-in ones when both can handle a format.
        return DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    }

    @MoviePlayerScope
    @Provides
    fun provideMoviePlayer(
        context: Context,
        trackSelector: DefaultTrackSelector,
        audioAttributes: AudioAttributes,
        loadControl: LoadControl,
        renderersFactory: DefaultRenderersFactory,
    ): ExoPlayer {
        // Both seek directions use the same resource value. The true flag lets the player manage
        // audio focus, and playback pauses when audio becomes noisy.
        return ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setAudioAttributes(audioAttributes, true)
            .setLoadControl(loadControl)
            .setSeekForwardIncrementMs(context.resources.getInteger(R.integer.tvshow_seek_distance).toLong())
            .setSeekBackIncrementMs(context.resources.getInteger(R.integer.tvshow_seek_distance).toLong())
            .setHandleAudioBecomingNoisy(true)
            .build()
    }


    /**
     * The list is provided by type, so any ArrayList<String> injected in this scope is this one.
     * It is built once per component, so a later settings change applies only to a new component.
     * For a range of 10 to 30, a setting of 12 becomes 28. A shadow opacity of 0 hides the
     * subtitle shadow.
     */
    @MoviePlayerScope
    @Provides
    fun provideLibVLCOptions(
        context: Context,
        settingsRepo: SettingsRepo,
    ): ArrayList<String> {
        // The user's subtitle size is mirrored within the min/max range
        return arrayListOf(
            "--freetype-rel-fontsize=${
                context.resources.getInteger(CoreR.integer.subtitles_max_font_size) +
                        context.resources.getInteger(CoreR.integer.subtitles_min_font_size)  -
                        settingsRepo.subtitlesFontSize
            }",
            "--freetype-shadow-opacity=0"
        )
    }

    @MoviePlayerScope
    @Provides
    fun provideLibVLC(
        context: Context,
        options: ArrayList<String>,
    ): LibVLC {
        return LibVLC(context, options)
    }
}
