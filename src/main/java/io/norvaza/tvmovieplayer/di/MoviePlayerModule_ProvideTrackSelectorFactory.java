/*
 * Creates the DefaultTrackSelector from a context through MoviePlayerModule.provideTrackSelector.
 * Once scoped by the component, that single selector is shared by the ExoPlayer, SubtitlesManager
 * and AudioTrackManager.
 */
package io.norvaza.tvmovieplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoviePlayerModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final MoviePlayerModule module;

  private final Provider<Context> contextProvider;

  public MoviePlayerModule_ProvideTrackSelectorFactory(MoviePlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // Gets the context on every call; the single shared instance comes only from the DoubleCheck
    // wrapper in the component.
    return provideTrackSelector(module, contextProvider.get());
  }

  public static MoviePlayerModule_ProvideTrackSelectorFactory create(MoviePlayerModule module,
      Provider<Context> contextProvider) {
    return new MoviePlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static DefaultTrackSelector provideTrackSelector(MoviePlayerModule instance,
      Context context) {
    // A null selector from the module raises a NullPointerException here, before it can reach the
    // player or the managers.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSelector(context));
  }
}
