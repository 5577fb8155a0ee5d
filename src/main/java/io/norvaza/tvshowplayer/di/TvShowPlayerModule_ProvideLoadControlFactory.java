/*
 * Supplies the player's LoadControl by calling provideLoadControl on the module it holds. The
 * component caches it so that the single ExoPlayer receives this value.
 */
package io.norvaza.tvshowplayer.di;

import androidx.media3.exoplayer.LoadControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvShowPlayerModule_ProvideLoadControlFactory implements Factory<LoadControl> {
  private final TvShowPlayerModule module;

  public TvShowPlayerModule_ProvideLoadControlFactory(TvShowPlayerModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    // Calls the module on every get; the single instance comes from the caller's DoubleCheck.
    return provideLoadControl(module);
  }

  public static TvShowPlayerModule_ProvideLoadControlFactory create(TvShowPlayerModule module) {
    return new TvShowPlayerModule_ProvideLoadControlFactory(module);
  }

  public static LoadControl provideLoadControl(TvShowPlayerModule instance) {
    // A null LoadControl from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadControl());
  }
}
