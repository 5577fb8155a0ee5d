/*
 * Supplies media3 AudioAttributes by delegating to LiveTvPlayerModule.provideAudioAttributes; get
 * and the static helper share one path. The component wraps this factory in DoubleCheck, so the
 * module method runs at most once per component.
 */
package io.norvaza.tvliveplayer.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveTvPlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final LiveTvPlayerModule module;

  public LiveTvPlayerModule_ProvideAudioAttributesFactory(LiveTvPlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes(module);
  }

  public static LiveTvPlayerModule_ProvideAudioAttributesFactory create(LiveTvPlayerModule module) {
    return new LiveTvPlayerModule_ProvideAudioAttributesFactory(module);
  }

  // checkNotNullFromProvides throws if the module returns null instead of passing null on to
  // ExoPlayer.
  public static AudioAttributes provideAudioAttributes(LiveTvPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
