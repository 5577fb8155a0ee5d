/*
 * Creates the DefaultRenderersFactory used by the ExoPlayer by passing a context from the given
 * provider to MoviePlayerModule.provideRenderersFactory. The component scopes the result with
 * DoubleCheck.
 */
package io.norvaza.tvmovieplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoviePlayerModule_ProvideRenderersFactoryFactory implements Factory<DefaultRenderersFactory> {
  private final MoviePlayerModule module;

  private final Provider<Context> contextProvider;

  public MoviePlayerModule_ProvideRenderersFactoryFactory(MoviePlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultRenderersFactory get() {
    // Reads the context provider on each call and passes the value straight to the module.
    return provideRenderersFactory(module, contextProvider.get());
  }

  public static MoviePlayerModule_ProvideRenderersFactoryFactory create(MoviePlayerModule module,
      Provider<Context> contextProvider) {
    return new MoviePlayerModule_ProvideRenderersFactoryFactory(module, contextProvider);
  }

  public static DefaultRenderersFactory provideRenderersFactory(MoviePlayerModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRenderersFactory(context));
  }
}
