/*
 * Supplies the DefaultRenderersFactory by resolving the context when get() runs and passing it to
 * FakePlayerModule.provideRenderersFactory. In the fake player component it is scoped, so the
 * context is requested once for it.
 */
package io.norvaza.tvfakeplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FakePlayerModule_ProvideRenderersFactoryFactory implements Factory<DefaultRenderersFactory> {
  private final FakePlayerModule module;

  private final Provider<Context> contextProvider;

  public FakePlayerModule_ProvideRenderersFactoryFactory(FakePlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultRenderersFactory get() {
    return provideRenderersFactory(module, contextProvider.get());
  }

  public static FakePlayerModule_ProvideRenderersFactoryFactory create(FakePlayerModule module,
      Provider<Context> contextProvider) {
    return new FakePlayerModule_ProvideRenderersFactoryFactory(module, contextProvider);
  }

  public static DefaultRenderersFactory provideRenderersFactory(FakePlayerModule instance,
      Context context) {
    // A null result from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRenderersFactory(context));
  }
}
