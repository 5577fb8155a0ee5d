/*
 * Builds an AudioTrackManager around a DefaultTrackSelector. get() uses the stored provider, and
 * newInstance takes a selector the caller already holds.
 */
package io.norvaza.tvshowplayer.manager;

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
    // The selector is fetched from the provider on each get(), and a new manager is constructed
    // each time.
    return newInstance(trackSelectorProvider.get());
  }

  public static AudioTrackManager_Factory create(
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new AudioTrackManager_Factory(trackSelectorProvider);
  }

  public static AudioTrackManager newInstance(DefaultTrackSelector trackSelector) {
    return new AudioTrackManager(trackSelector);
  }
}
