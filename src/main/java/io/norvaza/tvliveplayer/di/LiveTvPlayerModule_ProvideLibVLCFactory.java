/*
 * Supplies a LibVLC by pulling a Context and a string option list from their providers and passing
 * both to the module's provideLibVLC. Nothing is resolved at construction. Each get call resolves
 * both providers and calls the module again, and the static provideLibVLC lets a caller pass
 * instances it already holds.
 */
package io.norvaza.tvliveplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class LiveTvPlayerModule_ProvideLibVLCFactory implements Factory<LibVLC> {
  private final LiveTvPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArrayList<String>> optionsProvider;

  public LiveTvPlayerModule_ProvideLibVLCFactory(LiveTvPlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public LibVLC get() {
    return provideLibVLC(module, contextProvider.get(), optionsProvider.get());
  }

  public static LiveTvPlayerModule_ProvideLibVLCFactory create(LiveTvPlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    return new LiveTvPlayerModule_ProvideLibVLCFactory(module, contextProvider, optionsProvider);
  }

  public static LibVLC provideLibVLC(LiveTvPlayerModule instance, Context context,
      ArrayList<String> options) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLC(context, options));
  }
}
