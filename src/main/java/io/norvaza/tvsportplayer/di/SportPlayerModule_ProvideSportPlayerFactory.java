/*
 * Builds the ExoPlayer through the module from five inputs: context, track selector, audio
 * attributes, load control and renderers factory. On each get it pulls all five from their
 * providers and hands them to provideSportPlayer. Whether those inputs are shared with other
 * objects depends only on the providers passed to the constructor.
 */
package io.norvaza.tvsportplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SportPlayerModule_ProvideSportPlayerFactory implements Factory<ExoPlayer> {
  private final SportPlayerModule module;

  private final Provider<Context> contextProvider;

  // The same selector instance can also be handed to other objects, such as an audio track
  // manager, when the caller passes a cached provider here.
  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  private final Provider<LoadControl> loadControlProvider;

  private final Provider<DefaultRenderersFactory> renderersFactoryProvider;

  public SportPlayerModule_ProvideSportPlayerFactory(SportPlayerModule module,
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
    // Java evaluates the arguments left to right, so the providers are called in the order
    // context, track selector, audio attributes, load control, renderers factory. If one of them
    // throws, the later ones are not called. Every get builds a new player unless the caller
    // caches this factory.
    return provideSportPlayer(module, contextProvider.get(), trackSelectorProvider.get(), audioAttributesProvider.get(), loadControlProvider.get(), renderersFactoryProvider.get());
  }

  public static SportPlayerModule_ProvideSportPlayerFactory create(SportPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<AudioAttributes> audioAttributesProvider, Provider<LoadControl> loadControlProvider,
      Provider<DefaultRenderersFactory> renderersFactoryProvider) {
    return new SportPlayerModule_ProvideSportPlayerFactory(module, contextProvider, trackSelectorProvider, audioAttributesProvider, loadControlProvider, renderersFactoryProvider);
  }

  // The static entry point takes ready-made inputs and skips all providers. It still applies the
  // same null check on the module's result.
  public static ExoPlayer provideSportPlayer(SportPlayerModule instance, Context context,
      DefaultTrackSelector trackSelector, AudioAttributes audioAttributes, LoadControl loadControl,
      DefaultRenderersFactory renderersFactory) {
    // A null player from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSportPlayer(context, trackSelector, audioAttributes, loadControl, renderersFactory));
  }
}
