/*
 * Supplies the ExoPlayer for injection by taking a context, track selector, audio attributes, load
 * control and renderers factory from their providers and passing them to the module's
 * provideTvShowPlayer method. The factory holds only the module and the five providers. get()
 * resolves every provider on each call, and the static provideTvShowPlayer rejects a null player
 * before it is returned.
 */
package io.norvaza.tvshowplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TvShowPlayerModule_ProvideTvShowPlayerFactory implements Factory<ExoPlayer> {
  private final TvShowPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  private final Provider<LoadControl> loadControlProvider;

  private final Provider<DefaultRenderersFactory> renderersFactoryProvider;

  public TvShowPlayerModule_ProvideTvShowPlayerFactory(TvShowPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider, Provider<LoadControl> loadControlProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.audioAttributesProvider = audioAttributesProvider;
    this.loadControlProvider = loadControlProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
  }

  @Override
  public ExoPlayer get() {
    // Java evaluates the arguments left to right, so the providers are read in parameter order on
    // every call. Nothing is cached here, so whether two calls share one player depends on the
    // providers.
    return provideTvShowPlayer(module, contextProvider.get(), trackSelectorProvider.get(), audioAttributesProvider.get(), loadControlProvider.get(), renderersFactoryProvider.get());
  }

  public static TvShowPlayerModule_ProvideTvShowPlayerFactory create(TvShowPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider, Provider<LoadControl> loadControlProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider) {
    return new TvShowPlayerModule_ProvideTvShowPlayerFactory(module, contextProvider, trackSelectorProvider, audioAttributesProvider, loadControlProvider, renderersFactoryProvider);
  }

  /**
   * Callers that already hold resolved values can use this static entry, which bypasses the
   * providers.
   */
  public static ExoPlayer provideTvShowPlayer(TvShowPlayerModule instance, Context context,
      DefaultTrackSelector trackSelector, AudioAttributes audioAttributes, LoadControl loadControl,
      DefaultRenderersFactory renderersFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither this method nor get() hands out a null player.
    return Preconditions.checkNotNullFromProvides(instance.provideTvShowPlayer(context, trackSelector, audioAttributes, loadControl, renderersFactory));
  }
}
