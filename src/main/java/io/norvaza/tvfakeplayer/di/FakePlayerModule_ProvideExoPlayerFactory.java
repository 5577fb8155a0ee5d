/*
 * Supplies the ExoPlayer by resolving four dependencies from providers and passing them to
 * FakePlayerModule.provideExoPlayer. get() resolves them in order: context, track selector, audio
 * attributes, renderers factory. A null result from the module becomes a NullPointerException. The
 * static provideExoPlayer lets a caller that already holds the instances skip the providers.
 */
package io.norvaza.tvfakeplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FakePlayerModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final FakePlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  private final Provider<DefaultRenderersFactory> renderersFactoryProvider;

  public FakePlayerModule_ProvideExoPlayerFactory(FakePlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.audioAttributesProvider = audioAttributesProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
  }

  @Override
  public ExoPlayer get() {
    // Every get() asks each provider again, so sharing comes only from the providers themselves.
    // In the fake player component, the track selector, audio attributes and renderers providers
    // are scoped, and this factory is scoped too, so it builds one player per component.
    return provideExoPlayer(module, contextProvider.get(), trackSelectorProvider.get(), audioAttributesProvider.get(), renderersFactoryProvider.get());
  }

  public static FakePlayerModule_ProvideExoPlayerFactory create(FakePlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider) {
    return new FakePlayerModule_ProvideExoPlayerFactory(module, contextProvider, trackSelectorProvider, audioAttributesProvider, renderersFactoryProvider);
  }

  public static ExoPlayer provideExoPlayer(FakePlayerModule instance, Context context,
      DefaultTrackSelector trackSelector, AudioAttributes audioAttributes,
      DefaultRenderersFactory renderersFactory) {
    // A module method that returns null fails here, not later inside the player code.
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayer(context, trackSelector, audioAttributes, renderersFactory));
  }
}
