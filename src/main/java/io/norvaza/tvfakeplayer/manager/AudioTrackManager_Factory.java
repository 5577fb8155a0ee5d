/*
 * Builds AudioTrackManager instances for Dagger: get() asks the stored provider for a
 * DefaultTrackSelector and passes it to newInstance, which calls the constructor directly.
 */
package io.norvaza.tvfakeplayer.manager;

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
   * Static so a component that already holds a selector can construct the manager without going
   * through a provider.
   */
  public static AudioTrackManager newInstance(DefaultTrackSelector trackSelector) {
    return new AudioTrackManager(trackSelector);
  }
}
