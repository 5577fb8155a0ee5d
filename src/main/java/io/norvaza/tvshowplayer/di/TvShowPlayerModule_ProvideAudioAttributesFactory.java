/*
 * Supplies AudioAttributes by calling provideAudioAttributes on the TvShowPlayerModule it holds.
 * The component wraps this in DoubleCheck, so within one component the module method runs only
 * once.
 */
package io.norvaza.tvshowplayer.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvShowPlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final TvShowPlayerModule module;

  public TvShowPlayerModule_ProvideAudioAttributesFactory(TvShowPlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    // Calls the module on every get; caching is left to the caller's DoubleCheck.
    return provideAudioAttributes(module);
  }

  public static TvShowPlayerModule_ProvideAudioAttributesFactory create(TvShowPlayerModule module) {
    return new TvShowPlayerModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(TvShowPlayerModule instance) {
    // Throws a NullPointerException if the module method returns null, so a null value never
    // reaches the player.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
