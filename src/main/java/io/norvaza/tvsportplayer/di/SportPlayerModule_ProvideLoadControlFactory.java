/*
 * Supplies the ExoPlayer LoadControl by delegating to the module's provideLoadControl with no
 * other inputs. Each get calls the module again.
 */
package io.norvaza.tvsportplayer.di;

import androidx.media3.exoplayer.LoadControl;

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
public final class SportPlayerModule_ProvideLoadControlFactory implements Factory<LoadControl> {
  private final SportPlayerModule module;

  public SportPlayerModule_ProvideLoadControlFactory(SportPlayerModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    return provideLoadControl(module);
  }

  public static SportPlayerModule_ProvideLoadControlFactory create(SportPlayerModule module) {
    return new SportPlayerModule_ProvideLoadControlFactory(module);
  }

  public static LoadControl provideLoadControl(SportPlayerModule instance) {
    // A null LoadControl from the module throws NullPointerException here, not later inside the
    // player.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadControl());
  }
}
