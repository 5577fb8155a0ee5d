/*
 * Builds a LibVLC through the module. On every get it takes the context and the option list from
 * their providers and passes both to provideLibVLC. The static provideLibVLC lets a caller that
 * already holds both values skip the providers.
 */
package io.norvaza.tvsportplayer.di;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SportPlayerModule_ProvideLibVLCFactory implements Factory<LibVLC> {
  private final SportPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArrayList<String>> optionsProvider;

  public SportPlayerModule_ProvideLibVLCFactory(SportPlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public LibVLC get() {
    // The context is fetched before the options, following Java's left-to-right argument order, so
    // a failure in the context provider stops the call before any options are requested.
    return provideLibVLC(module, contextProvider.get(), optionsProvider.get());
  }

  public static SportPlayerModule_ProvideLibVLCFactory create(SportPlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    return new SportPlayerModule_ProvideLibVLCFactory(module, contextProvider, optionsProvider);
  }

  public static LibVLC provideLibVLC(SportPlayerModule instance, Context context,
      ArrayList<String> options) {
    // A null LibVLC from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLC(context, options));
  }
}
