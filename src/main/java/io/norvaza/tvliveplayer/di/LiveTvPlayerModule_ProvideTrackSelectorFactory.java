/*
 * Supplies the DefaultTrackSelector from the module's provideTrackSelector, given a Context drawn
 * from its provider when get runs. The ExoPlayer, audio track and subtitles factories in this
 * graph all request this same type. Whether they receive one shared selector depends on how the
 * binding is scoped, which this factory does not decide.
 */
package io.norvaza.tvliveplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveTvPlayerModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final LiveTvPlayerModule module;

  private final Provider<Context> contextProvider;

  public LiveTvPlayerModule_ProvideTrackSelectorFactory(LiveTvPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    return provideTrackSelector(module, contextProvider.get());
  }

  public static LiveTvPlayerModule_ProvideTrackSelectorFactory create(LiveTvPlayerModule module,
      Provider<Context> contextProvider) {
    return new LiveTvPlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static DefaultTrackSelector provideTrackSelector(LiveTvPlayerModule instance,
      Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSelector(context));
  }
}
