/*
 * Builds a LibVLC instance by passing a context and an option list to
 * MoviePlayerModule.provideLibVLC. Both inputs come from providers given at construction, and the
 * component scopes the result with DoubleCheck.
 */
package io.norvaza.tvmovieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class MoviePlayerModule_ProvideLibVLCFactory implements Factory<LibVLC> {
  private final MoviePlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArrayList<String>> optionsProvider;

  public MoviePlayerModule_ProvideLibVLCFactory(MoviePlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public LibVLC get() {
    // Resolves both providers on every call; with scoped inputs, repeated calls reuse the same
    // context source and the same cached options list.
    return provideLibVLC(module, contextProvider.get(), optionsProvider.get());
  }

  public static MoviePlayerModule_ProvideLibVLCFactory create(MoviePlayerModule module,
      Provider<Context> contextProvider, Provider<ArrayList<String>> optionsProvider) {
    // Only stores the three references; nothing is resolved until get is called.
    return new MoviePlayerModule_ProvideLibVLCFactory(module, contextProvider, optionsProvider);
  }

  public static LibVLC provideLibVLC(MoviePlayerModule instance, Context context,
      ArrayList<String> options) {
    // Rejects a null LibVLC from the module with a NullPointerException instead of passing it on
    // to VLCPlayerManager.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLC(context, options));
  }
}
