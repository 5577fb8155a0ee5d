/*
 * Dagger module that assembles one ExoPlayer and one LibVLC instance per SportPlayerScope, each
 * built from scoped pieces provided alongside it. The track selector, audio attributes, load
 * control and renderers factory feed provideSportPlayer, and the option list feeds provideLibVLC.
 */
package io.norvaza.tvsportplayer.di

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import dagger.Module
import dagger.Provides
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.tvcoreplayer.di.SportPlayerScope
import io.norvaza.tvsportplayer.R
import org.videolan.libvlc.LibVLC

@Module
class SportPlayerModule {
    @Provides
    @SportPlayerScope
    fun provideTrackSelector(context: Context): DefaultTrackSelector {
        val trackSelector = DefaultTrackSelector(context)
        // Caps track selection to standard-definition video, so higher-resolution variants of a
        // stream are not chosen.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

        return trackSelector
    }

    @Provides
    @SportPlayerScope
    fun provideAudioAttributes(): AudioAttributes {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()

        return audioAttributes
    }

    @OptIn(UnstableApi::class)
    @Provides
    @SportPlayerScope
    fun provideLoadControl(): LoadControl {
        // Keeps 60 s behind the playhead, counted from a keyframe, and aims for a 10-minute
        // forward buffer because minimum and maximum are equal; playback starts or resumes once
        // 2.5 s is buffered. Since time is not prioritized over size, the byte target of half the
        // heap can stop loading first, e.g. a 512 MB heap allows about 256 MB.
        val loadControl: LoadControl = DefaultLoadControl.Builder()
            .setBackBuffer(60000, true)
            .setBufferDurationsMs(
                600000, 600000,
                2500, 2500
            )
            .setTargetBufferBytes(Runtime.getRuntime().maxMemory().toInt() / 2)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()

        return loadControl
    }

    @OptIn(UnstableApi::class)
    @Provides
    @SportPlayerScope
    fun provideRenderersFactory(context: Context): DefaultRenderersFactory {
        val renderersFactory = DefaultRenderersFactory(context)
        // Prefers extension decoders over platform ones when both can play a format.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

        return renderersFactory
    }

    @Provides
    @SportPlayerScope
    fun provideSportPlayer(
        context: Context,
        trackSelector: DefaultTrackSelector,
        audioAttributes: AudioAttributes,
        loadControl: LoadControl,
        renderersFactory: DefaultRenderersFactory
    ): ExoPlayer {
        // Passing true with the audio attributes lets the player manage audio focus. Both seek
        // increments read the same resource value, and playback pauses when audio becomes noisy,
        // such as when headphones are unplugged.
        val player = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setAudioAttributes(audioAttributes, true)
            .setLoadControl(loadControl)
            .setSeekForwardIncrementMs(context.resources.getInteger(R.integer.tvshow_seek_distance).toLong())
            .setSeekBackIncrementMs(context.resources.getInteger(R.integer.tvshow_seek_distance).toLong())
            .setHandleAudioBecomingNoisy(true)
            .build()

        return player
    }

    /**
     * For example, with a range of 12 to 24, a stored size of 14 becomes 22, so the two ends of
     * the range swap.
     */
    @Provides
    @SportPlayerScope
    fun provideLibVLCOptions(context: Context, settingsRepo: SettingsRepo): ArrayList<String> {
        // The subtitle size setting is mirrored inside the min..max range for VLC's relative font size
        return arrayListOf(
            "--freetype-rel-fontsize=${context.resources.getInteger(io.norvaza.core.R.integer.subtitles_max_font_size) + context.resources.getInteger(io.norvaza.core.R.integer.subtitles_min_font_size) - settingsRepo.subtitlesFontSize}",
            "--freetype-shadow-opacity=0"
        )
    }

    @Provides
    @SportPlayerScope
    fun provideLibVLC(context: Context, options: ArrayList<String>): LibVLC {
        return LibVLC(context, options)
    }
}
