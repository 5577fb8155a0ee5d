/*
 * Supplies the player's AudioAttributes by delegating to MoviePlayerModule.provideAudioAttributes;
 * the component wraps this factory in DoubleCheck so the value is made once.
 */
package io.norvaza.tvmovieplayer.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoviePlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final MoviePlayerModule module;

  public MoviePlayerModule_ProvideAudioAttributesFactory(MoviePlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    // Calls the module on every get; caching is left to the caller's wrapper.
    return provideAudioAttributes(module);
  }

  public static MoviePlayerModule_ProvideAudioAttributesFactory create(MoviePlayerModule module) {
    return new MoviePlayerModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(MoviePlayerModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
