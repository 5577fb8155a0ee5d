/*
 * Supplies AudioAttributes for the ExoPlayer by calling the module's provideAudioAttributes each
 * time get runs. Any caching comes from the provider that wraps this factory.
 */
package io.norvaza.tvsportplayer.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SportPlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final SportPlayerModule module;

  public SportPlayerModule_ProvideAudioAttributesFactory(SportPlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes(module);
  }

  public static SportPlayerModule_ProvideAudioAttributesFactory create(SportPlayerModule module) {
    return new SportPlayerModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(SportPlayerModule instance) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // player.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
