/*
 * Builds SubtitlesManager objects. Each get() asks the stored provider for a DefaultTrackSelector
 * and forwards it to newInstance, which calls the constructor. Nothing is cached, so each call
 * returns a new manager.
 */
package io.norvaza.tvmovieplayer.manager;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitlesManager_Factory implements Factory<SubtitlesManager> {
  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public SubtitlesManager_Factory(Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public SubtitlesManager get() {
    return newInstance(trackSelectorProvider.get());
  }

  public static SubtitlesManager_Factory create(
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new SubtitlesManager_Factory(trackSelectorProvider);
  }

  /**
   * Takes a ready selector and skips the provider.
   */
  public static SubtitlesManager newInstance(DefaultTrackSelector trackSelector) {
    return new SubtitlesManager(trackSelector);
  }
}
