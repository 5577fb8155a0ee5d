/*
 * Supplies DefaultRenderersFactory by passing a context from its provider to the module's
 * provideRenderersFactory. The component caches the result and passes it only to the ExoPlayer
 * factory.
 */
package io.norvaza.tvshowplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvShowPlayerModule_ProvideRenderersFactoryFactory implements Factory<DefaultRenderersFactory> {
  private final TvShowPlayerModule module;

  private final Provider<Context> contextProvider;

  public TvShowPlayerModule_ProvideRenderersFactoryFactory(TvShowPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultRenderersFactory get() {
    // The context is fetched from the provider on each get, which in the component means asking
    // the parent provider again.
    return provideRenderersFactory(module, contextProvider.get());
  }

  public static TvShowPlayerModule_ProvideRenderersFactoryFactory create(TvShowPlayerModule module,
      Provider<Context> contextProvider) {
    // Only stores the module and context provider; nothing is created until get.
    return new TvShowPlayerModule_ProvideRenderersFactoryFactory(module, contextProvider);
  }

  public static DefaultRenderersFactory provideRenderersFactory(TvShowPlayerModule instance,
      Context context) {
    // A null renderers factory from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRenderersFactory(context));
  }
}
