/*
 * Builds AudioTrackManager objects for Dagger. Each get() call asks the stored provider for a
 * DefaultTrackSelector and passes it to newInstance, which calls the constructor. Nothing is
 * cached here, so every get() returns a new manager. Whether the selector is shared depends only
 * on the provider.
 */
package io.norvaza.tvmovieplayer.manager;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioTrackManager_Factory implements Factory<AudioTrackManager> {
  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public AudioTrackManager_Factory(Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public AudioTrackManager get() {
    return newInstance(trackSelectorProvider.get());
  }

  public static AudioTrackManager_Factory create(
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new AudioTrackManager_Factory(trackSelectorProvider);
  }

  /**
   * Takes a ready selector and skips the provider, so other factories can build the manager
   * directly.
   */
  public static AudioTrackManager newInstance(DefaultTrackSelector trackSelector) {
    return new AudioTrackManager(trackSelector);
  }
}
