/*
 * Supplies ExoPlayer's LoadControl from the module's no-argument provideLoadControl, so it needs
 * no providers and holds only the module. Each get call invokes the module method anew, and a null
 * result throws NullPointerException instead of being returned.
 */
package io.norvaza.tvliveplayer.di;

import androidx.media3.exoplayer.LoadControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveTvPlayerModule_ProvideLoadControlFactory implements Factory<LoadControl> {
  private final LiveTvPlayerModule module;

  public LiveTvPlayerModule_ProvideLoadControlFactory(LiveTvPlayerModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    return provideLoadControl(module);
  }

  public static LiveTvPlayerModule_ProvideLoadControlFactory create(LiveTvPlayerModule module) {
    return new LiveTvPlayerModule_ProvideLoadControlFactory(module);
  }

  public static LoadControl provideLoadControl(LiveTvPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadControl());
  }
}
