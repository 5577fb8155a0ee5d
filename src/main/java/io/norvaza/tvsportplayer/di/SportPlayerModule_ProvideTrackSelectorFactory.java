/*
 * Supplies the DefaultTrackSelector by passing a context from its provider to the module's
 * provideTrackSelector. Each get produces whatever the module returns, so two gets share a
 * selector only if the caller wraps this factory in a caching provider.
 */
package io.norvaza.tvsportplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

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
public final class SportPlayerModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final SportPlayerModule module;

  private final Provider<Context> contextProvider;

  public SportPlayerModule_ProvideTrackSelectorFactory(SportPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // The context provider is asked again on every get.
    return provideTrackSelector(module, contextProvider.get());
  }

  public static SportPlayerModule_ProvideTrackSelectorFactory create(SportPlayerModule module,
      Provider<Context> contextProvider) {
    return new SportPlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static DefaultTrackSelector provideTrackSelector(SportPlayerModule instance,
      Context context) {
    // A null selector from the module throws NullPointerException instead of being given to the
    // player.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSelector(context));
  }
}
