/*
 * Builds an ExoPlayer on demand by resolving five dependencies from their providers and handing
 * them to the module's provideExoPlayer method. The constructor and create only store the module
 * and the providers, so nothing is resolved until get is called. get delegates to the static
 * provideExoPlayer, which a caller that already holds the dependency instances can also use
 * directly. A null result from the module is rejected with a NullPointerException.
 */
package io.norvaza.tvliveplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveTvPlayerModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final LiveTvPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  private final Provider<DefaultRenderersFactory> renderersFactoryProvider;

  private final Provider<LoadControl> loadControlProvider;

  public LiveTvPlayerModule_ProvideExoPlayerFactory(LiveTvPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider,
      Provider<LoadControl> loadControlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.audioAttributesProvider = audioAttributesProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.loadControlProvider = loadControlProvider;
  }

  @Override
  public ExoPlayer get() {
    // Java evaluates these arguments left to right, so context, track selector, audio attributes,
    // renderers factory and load control are resolved in that order before the module method runs.
    // The factory keeps no instance, so every get call asks each provider again and calls the
    // module again.
    return provideExoPlayer(module, contextProvider.get(), trackSelectorProvider.get(), audioAttributesProvider.get(), renderersFactoryProvider.get(), loadControlProvider.get());
  }

  public static LiveTvPlayerModule_ProvideExoPlayerFactory create(LiveTvPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider,
      Provider<LoadControl> loadControlProvider) {
    return new LiveTvPlayerModule_ProvideExoPlayerFactory(module, contextProvider, trackSelectorProvider, audioAttributesProvider, renderersFactoryProvider, loadControlProvider);
  }

  public static ExoPlayer provideExoPlayer(LiveTvPlayerModule instance, Context context,
      DefaultTrackSelector trackSelector, AudioAttributes audioAttributes,
      DefaultRenderersFactory renderersFactory, LoadControl loadControl) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws
    // NullPointerException if the module returned null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayer(context, trackSelector, audioAttributes, renderersFactory, loadControl));
  }
}
