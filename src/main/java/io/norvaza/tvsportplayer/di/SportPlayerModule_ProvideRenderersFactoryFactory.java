/*
 * Supplies the DefaultRenderersFactory for the ExoPlayer. Each get takes a context from its
 * provider and passes it to the module's provideRenderersFactory. The static
 * provideRenderersFactory allows building one directly when a context is already at hand.
 */
package io.norvaza.tvsportplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SportPlayerModule_ProvideRenderersFactoryFactory implements Factory<DefaultRenderersFactory> {
  private final SportPlayerModule module;

  private final Provider<Context> contextProvider;

  public SportPlayerModule_ProvideRenderersFactoryFactory(SportPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultRenderersFactory get() {
    // A new call to the module runs on every get; nothing is cached in this factory.
    return provideRenderersFactory(module, contextProvider.get());
  }

  public static SportPlayerModule_ProvideRenderersFactoryFactory create(SportPlayerModule module,
      Provider<Context> contextProvider) {
    return new SportPlayerModule_ProvideRenderersFactoryFactory(module, contextProvider);
  }

  public static DefaultRenderersFactory provideRenderersFactory(SportPlayerModule instance,
      Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRenderersFactory(context));
  }
}
