/*
 * Supplies AudioAttributes by calling FakePlayerModule.provideAudioAttributes. In the fake player
 * component it is wrapped in DoubleCheck, so the module method runs at most once per component.
 */
package io.norvaza.tvfakeplayer.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakePlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final FakePlayerModule module;

  public FakePlayerModule_ProvideAudioAttributesFactory(FakePlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes(module);
  }

  public static FakePlayerModule_ProvideAudioAttributesFactory create(FakePlayerModule module) {
    return new FakePlayerModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(FakePlayerModule instance) {
    // A null result from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
