/*
 * Supplies the DefaultRenderersFactory that the ExoPlayer factory takes as one of its inputs. It
 * builds it by passing a Context from its provider to the module's provideRenderersFactory.
 */
package io.norvaza.tvliveplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveTvPlayerModule_ProvideRenderersFactoryFactory implements Factory<DefaultRenderersFactory> {
  private final LiveTvPlayerModule module;

  private final Provider<Context> contextProvider;

  public LiveTvPlayerModule_ProvideRenderersFactoryFactory(LiveTvPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultRenderersFactory get() {
    // The Context is fetched at call time, not at construction, so its provider only needs to be
    // ready once get is first called. A null from the module throws NullPointerException in the
    // static method below.
    return provideRenderersFactory(module, contextProvider.get());
  }

  public static LiveTvPlayerModule_ProvideRenderersFactoryFactory create(LiveTvPlayerModule module,
      Provider<Context> contextProvider) {
    return new LiveTvPlayerModule_ProvideRenderersFactoryFactory(module, contextProvider);
  }

  public static DefaultRenderersFactory provideRenderersFactory(LiveTvPlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenderersFactory(context));
  }
}
