/*
 * Creates an AudioTrackManager by calling its constructor directly with a DefaultTrackSelector
 * resolved from the provider, with no module involved. get resolves the selector on each call and
 * goes through newInstance, which a caller can also use with an existing selector. No null check
 * is applied here, since a constructor call cannot yield null.
 */
package io.norvaza.tvliveplayer.manager;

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

  public static AudioTrackManager newInstance(DefaultTrackSelector trackSelector) {
    return new AudioTrackManager(trackSelector);
  }
}
