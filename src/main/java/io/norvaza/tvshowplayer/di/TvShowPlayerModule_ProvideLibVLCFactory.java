/*
 * Supplies LibVLC by passing a context and an options list to the module's provideLibVLC. Both
 * inputs are resolved from their providers on each get, and the component caches the result in
 * DoubleCheck.
 */
package io.norvaza.tvshowplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvShowPlayerModule_ProvideLibVLCFactory implements Factory<LibVLC> {
  private final TvShowPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArrayList<String>> optionsProvider;

  public TvShowPlayerModule_ProvideLibVLCFactory(TvShowPlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public LibVLC get() {
    // Resolves context and options at each get. In the component, the options provider is cached,
    // so the same list object is passed in every time.
    return provideLibVLC(module, contextProvider.get(), optionsProvider.get());
  }

  public static TvShowPlayerModule_ProvideLibVLCFactory create(TvShowPlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    // Only stores the module and providers; nothing is resolved until get.
    return new TvShowPlayerModule_ProvideLibVLCFactory(module, contextProvider, optionsProvider);
  }

  public static LibVLC provideLibVLC(TvShowPlayerModule instance, Context context,
      ArrayList<String> options) {
    // Throws a NullPointerException if the module returns null instead of a LibVLC instance.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLC(context, options));
  }
}
