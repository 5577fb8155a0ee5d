/*
 * Builds the ExoPlayer by handing MoviePlayerModule.provideMoviePlayer a context, a track
 * selector, audio attributes, a load control and a renderers factory, each pulled from its own
 * provider. In the component all four non-context inputs are scoped, so the player shares its
 * track selector with the subtitle and audio-track managers. The component wraps this factory in
 * DoubleCheck, so one player exists per component.
 */
package io.norvaza.tvmovieplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoviePlayerModule_ProvideMoviePlayerFactory implements Factory<ExoPlayer> {
  private final MoviePlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  private final Provider<LoadControl> loadControlProvider;

  private final Provider<DefaultRenderersFactory> renderersFactoryProvider;

  public MoviePlayerModule_ProvideMoviePlayerFactory(MoviePlayerModule module,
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
    // Resolves all five providers in argument order on each call; the first call may therefore
    // build the track selector, audio attributes, load control and renderers factory before the
    // player.
    return provideMoviePlayer(module, contextProvider.get(), trackSelectorProvider.get(), audioAttributesProvider.get(), loadControlProvider.get(), renderersFactoryProvider.get());
  }

  public static MoviePlayerModule_ProvideMoviePlayerFactory create(MoviePlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider, Provider<LoadControl> loadControlProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider) {
    // Stores the providers without calling them; dependencies are resolved only when get runs.
    return new MoviePlayerModule_ProvideMoviePlayerFactory(module, contextProvider, trackSelectorProvider, audioAttributesProvider, loadControlProvider, renderersFactoryProvider);
  }

  public static ExoPlayer provideMoviePlayer(MoviePlayerModule instance, Context context,
      DefaultTrackSelector trackSelector, AudioAttributes audioAttributes, LoadControl loadControl,
      DefaultRenderersFactory renderersFactory) {
    // Rejects a null player from the module with a NullPointerException, so MoviePlayerManager
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoviePlayer(context, trackSelector, audioAttributes, loadControl, renderersFactory));
  }
}
