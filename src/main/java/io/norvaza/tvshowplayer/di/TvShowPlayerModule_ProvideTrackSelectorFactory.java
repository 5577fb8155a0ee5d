/*
 * Supplies DefaultTrackSelector by passing a context to the module's provideTrackSelector. The
 * component caches it so the ExoPlayer, SubtitlesManager and AudioTrackManager all get the same
 * instance.
 */
package io.norvaza.tvshowplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvShowPlayerModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final TvShowPlayerModule module;

  private final Provider<Context> contextProvider;

  public TvShowPlayerModule_ProvideTrackSelectorFactory(TvShowPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // Each get resolves the context and calls the module again; sharing comes only from the
    // caller's DoubleCheck.
    return provideTrackSelector(module, contextProvider.get());
  }

  public static TvShowPlayerModule_ProvideTrackSelectorFactory create(TvShowPlayerModule module,
      Provider<Context> contextProvider) {
    // Only stores the module and context provider; nothing is resolved until get.
    return new TvShowPlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static DefaultTrackSelector provideTrackSelector(TvShowPlayerModule instance,
      Context context) {
    // A null selector from the module throws a NullPointerException here, before any player or
    // manager receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSelector(context));
  }
}
