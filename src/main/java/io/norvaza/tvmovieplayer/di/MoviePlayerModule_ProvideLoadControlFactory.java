/*
 * Supplies the ExoPlayer LoadControl through MoviePlayerModule.provideLoadControl; the component
 * caches the result with DoubleCheck.
 */
package io.norvaza.tvmovieplayer.di;

import androidx.media3.exoplayer.LoadControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoviePlayerModule_ProvideLoadControlFactory implements Factory<LoadControl> {
  private final MoviePlayerModule module;

  public MoviePlayerModule_ProvideLoadControlFactory(MoviePlayerModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    return provideLoadControl(module);
  }

  public static MoviePlayerModule_ProvideLoadControlFactory create(MoviePlayerModule module) {
    return new MoviePlayerModule_ProvideLoadControlFactory(module);
  }

  public static LoadControl provideLoadControl(MoviePlayerModule instance) {
    // Throws a NullPointerException if the module returns null instead of a LoadControl.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadControl());
  }
}
